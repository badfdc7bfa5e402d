/*
 * Holds one display order and converts it to and from an XML string. toXml writes the order fields
 * and each item's own XML, and the String constructor reads the same tags back, rebuilding the
 * items through DisplayItem's String constructor. The field constructor and the setters fill an
 * order in code, and items must be set before toXml runs. Timestamps travel as epoch milliseconds
 * in optional tags.
 */
package QuasaLix;

import AccuServerBase.Utility;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Kitchen-display order that round-trips through toXml and the String constructor; fields left out
 * of either side, such as reprint and dateCompleted handling, must be kept in step by
 * hand.
 */
public class DisplayOrder implements Serializable {
    public long number;
    /**
     * Must hold DisplayItem objects, because toXml casts each element to DisplayItem and any other
     * type fails there with a ClassCastException.
     */
    public ArrayList items;
    public String name;
    public String customerPhone;
    public String request;
    public String table;
    public String server;
    public String userGroup;
    public boolean carryOutOrder;
    public String till;
    public int guestCount;
    public boolean fireOrder = false;
    public boolean delivery = false;
    public boolean reprint = false;
    /**
     * A null created, dateCompleted or dateRequested leaves its tag out of toXml.
     */
    public Timestamp created = null;
    public String processStatus = "";
    public int ticketNumber;
    public String currentCourse;
    public Timestamp dateCompleted = null;
    public Timestamp dateRequested = null;

    /**
     * Leaves items null, so toXml throws a NullPointerException until items is assigned.
     */
    public DisplayOrder() {
        ;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up in toXml; table,
     * server, till and the other fields keep their defaults.
     */
    public DisplayOrder(long xNumber, ArrayList xItems, String xName, String request, boolean carryOut, int guestCount) {
        number = xNumber;
        items = xItems;
        name = xName;
        this.request = request;
        this.carryOutOrder = carryOut;
        this.guestCount = guestCount;
    }

    public void setUserGroup(String userGroup) {
        this.userGroup = userGroup;
    }

    public void setServer(String server){
        this.server = server;
    }

    /**
     * Builds the item block first, then wraps it with the order fields in CRLF-terminated lines; a
     * null String field is appended as the text null, and an empty items list gives an empty Items
     * element.
     */
    public String toXml() {
        StringBuilder itemsXml = new StringBuilder();
        int len = items.size();
        for (int i = 0; i < len; i++) {
            DisplayItem thisLine = (DisplayItem) items.get(i);
            itemsXml.append(thisLine.toXml());
        }

        StringBuilder xml = new StringBuilder();
        xml.append("<Order>\r\n");
        xml.append("  <Number>" + number + "</Number>\r\n");
        xml.append("  <Name>" + name + "</Name>\r\n");
        xml.append("  <CustomerPhone>" + customerPhone + "</CustomerPhone>\r\n");
        xml.append("  <Request>" + request + "</Request>\r\n");
        xml.append("  <Table>" + table + "</Table>\r\n");
        xml.append("  <Server>" + server + "</Server>\r\n");
        xml.append("  <UserGroup>" + userGroup + "</UserGroup>\r\n");
        xml.append("  <Till>" + till + "</Till>\r\n");
        xml.append("  <CarryOut>" + carryOutOrder + "</CarryOut>\r\n");
        xml.append("  <GuestCount>" + guestCount + "</GuestCount>\r\n");
        xml.append("  <Items>" + itemsXml.toString() + "</Items>\r\n");
        xml.append("  <FireOrder>" + fireOrder + "</FireOrder>\r\n");
        xml.append("  <Delivery>" + delivery + "</Delivery>\r\n");
        // Written as epoch milliseconds, so a Timestamp one second after the epoch gives a Created
        // value of 1000.
        if (created != null) {
            xml.append("  <Created>" + created.getTime() + "</Created>\r\n");
        }
        xml.append("  <OrderProcessStatus>" + processStatus + "</OrderProcessStatus>\r\n");
        xml.append("  <TicketNumber>" + ticketNumber + "</TicketNumber>\r\n");
        xml.append("  <CurrentCourse>" + currentCourse + "</CurrentCourse>\r\n");
        if (dateCompleted != null) {
            xml.append("<DateCompleted>" + dateCompleted.getTime() + "</DateCompleted>\r\n");
        }
        if (dateRequested != null) {
            xml.append("<DateRequested>" + dateRequested.getTime() + "</DateRequested>\r\n");
        }
        
        
        
        xml.append("</Order>\r\n");
        return xml.toString();
    }

    /**
     * Rebuilds an order from toXml output; reprint is not read here and keeps its default of
     * false.
     */
    public DisplayOrder(String xml) {
        number = Utility.getLongElement("Number", xml);

        name = Utility.getElement("Name", xml);
        customerPhone = Utility.getElement("CustomerPhone", xml);
        request = Utility.getElement("Request", xml);
        table = Utility.getElement("Table", xml);
        server = Utility.getElement("Server", xml);
        userGroup = Utility.getElement("UserGroup", xml);
        carryOutOrder = Utility.getBooleanElement("CarryOut", xml);
        guestCount = Utility.getIntElement("GuestCount", xml);
        delivery = Utility.getBooleanElement("Delivery", xml);
        fireOrder = Utility.getBooleanElement("FireOrder", xml);
        till = Utility.getElement("Till", xml);
        items = new ArrayList();
        // Takes the inner text of Items and splits it into Item fragments, each parsed by
        // DisplayItem and added in the order getElementList returns them.
        String itemsXml = Utility.getElement("Items", xml);
        Vector itemsList = Utility.getElementList("Item", itemsXml);
        int len = itemsList.size();
        for (int i = 0; i < len; i++) {
            String itemXml = (String) itemsList.get(i);
            DisplayItem item = new DisplayItem(itemXml);
            items.add(item);
        }
        long createdDate = Utility.getLongElement("Created", xml);
        // Only positive values become timestamps: a Created value of 0, or one before the epoch,
        // leaves created null, so such a time does not survive the round trip.
        if (createdDate > 0) {
            created = new Timestamp(createdDate);
        }
        processStatus = Utility.getElement("OrderProcessStatus", xml);
        ticketNumber = Utility.getIntElement("TicketNumber", xml);
        currentCourse = Utility.getElement("CurrentCourse", xml);
        long completedDate = Utility.getLongElement("DateCompleted", xml);
        if(completedDate > 0) {
            dateCompleted = new Timestamp(completedDate);
        }
        
        long requestedDate = Utility.getLongElement("DateRequested", xml);
        if(requestedDate > 0) {
            dateRequested = new Timestamp(requestedDate);
        }
    }
}
