/*
 * Holds one point-of-sale order as public fields and moves it to and from an XML text form. The
 * two-argument constructor either parses an <Order> element, or, with usesXml false, takes the
 * string as the order id and stamps the creation time. When parsing it reads the plain fields and
 * builds the nested line items, tax authorities, tenders, changes, customer and delivery address.
 * toXml writes the fields back out, hands each nested object to its own toXml, and recomputes
 * total as a side effect before writing it. getNextLineNumber hands out line numbers from a
 * counter that the parsing constructor seeds from the entry counts.
 */
package QuasaLix;

import AccuServerBase.Utility;

import java.sql.Timestamp;
import java.util.Vector;

public class Order {
    /**
     * Compared ignoring case in equals; the non-XML constructor sets it straight from its string
     * argument.
     */
    public String orderId = "";
    public int orderNumber = 0;
    public int receiptNumber = 0;
    public Timestamp created = null; // initilized orders only
    public Timestamp dateInvoiced = null; // close orders only
    /**
     * Holds LineItem objects; null after the no-argument constructor, an empty Vector at first
     * after the other, and toXml treats null as empty.
     */
    public Vector lineItems = null;
    /**
     * Next value getNextLineNumber returns; the XML constructor replaces the parsed NextLineNumber
     * with a count of the parsed entries plus one.
     */
    public int nextLineNumber = 1;
    public String user = null;
    public String table = "";
    public boolean displayOnRemote = false;
    public boolean carryOut = false;
    /**
     * Not kept in step as fields change; toXml reassigns it from subTotal, totalTax,
     * autoGratuityAmount and preTipAmount each time it runs.
     */
    public double total = 0;
    public double tenderedTotal = 0;
    public double totalTax = 0;
    public double subTotal = 0;
    public double taxableSubTotal = 0;
    /**
     * Holds TaxAuthority objects, parsed and written in document order.
     */
    public Vector taxAuthorities = null;
    /**
     * Holds Tender objects; tenderedTotal is stored separately and is not summed from this list.
     */
    public Vector tenderings = null;
    public int guestCount = 0;
    /**
     * Neither read nor written by the XML code in this class.
     */
    public byte[] swipe = null;
    public int originalInvoiceNumber = 0;
    public String shift = "";
    public boolean autoGratuity = false;
    public double autoGratuityAmount = 0;
    public Customer customer = null;
    public String discountItem = "";
    public double discountAmount = 0;
    public double discountPercent = 0;
    public boolean orderFired = false;
    public boolean checkPrinted = false;
    public double snapTaxable = 0;
    public double snapNontaxable = 0;
    public double snapTendered = 0;
    public int priceLevel = 0;
    public String openBy = "";
    public String preAuthId = "";
    public String preAuthCode = "";
    public String preAuthNumber = "";
    public String preAuthExp = "";
    public String preAuthApproval = "";
    public String preAuthHolder = "";
    public double preAuthAmount = 0.0;
    public String preAuthRecordNumber = "";
    public String taxCode = "";
    public String comoConfirmationCode = "";
    public String driver = "";
    public boolean delivery = false;
    public double preTipAmount = 0.0;
    public String requested = "";
    public String location = "";
    public int znum = 0;
    public boolean reprintRemoteTicket = false;
    public String status = "";
    public String processStatus = "";
    public String currentCourse = "";
    /**
     * Holds DataChange objects; stays null unless the XML constructor ran with usesXml true, and
     * toXml then writes an empty OrderChanges element.
     */
    public Vector orderChanges = null;
    public String orderType = "";
    public String invoiceApprovalNumber = "";
    public Timestamp dateCompleted = null;
    public Timestamp dateRequested = null;
    public DeliveryAddress deliveryAddress = null;

    /**
     * With usesXml true, orderXml must be an order's XML text; with usesXml false it is taken as
     * the order id, creation time is the current clock, and only the three main Vectors are
     * created.
     */
    public Order(String orderXml, boolean usesXml) {
        lineItems = new Vector();
        taxAuthorities = new Vector();
        tenderings = new Vector();
        if (usesXml) {
            orderId = Utility.insertSpecial(Utility.getElement("OrderId", orderXml));
            user = Utility.insertSpecial(Utility.getElement("User", orderXml));
            shift = Utility.insertSpecial(Utility.getElement("Shift", orderXml));
            table = Utility.insertSpecial(Utility.getElement("Table", orderXml));
            created = new Timestamp(Utility.getLongElement("Created", orderXml));
            long invoiceDate = Utility.getLongElement("DateInvoiced", orderXml);
            // A stored value of zero or less leaves dateInvoiced null, so an order never invoiced
            // round-trips through toXml without a DateInvoiced element.
            if (invoiceDate > 0) {
                dateInvoiced = new Timestamp(invoiceDate);
            }
            orderNumber = Utility.getIntElement("OrderNumber", orderXml);
            receiptNumber = Utility.getIntElement("ReceiptNumber", orderXml);
            originalInvoiceNumber = Utility.getIntElement("OriginalInvoiceNumber", orderXml);
            nextLineNumber = Utility.getIntElement("NextLineNumber", orderXml);
            displayOnRemote = Utility.getBooleanElement("DisplayOnRemote", orderXml);
            carryOut = Utility.getBooleanElement("CarryOut", orderXml);

            // Each string in the list getElementList returns for the LineItems body is parsed into
            // one LineItem, keeping document order.
            String linesXml = Utility.getElement("LineItems", orderXml);
            Vector linesListXml = Utility.getElementList("LineItem", linesXml);
            int len = linesListXml.size();
            for (int i = 0; i < len; i++) {
                String thisLineXml = (String) linesListXml.get(i);
                LineItem thisLineItem = new LineItem(thisLineXml);
                lineItems.add(thisLineItem);
            }
            // Replaces the value read from NextLineNumber: the counter becomes the number of line
            // items, then adds tax authorities and tenders below, then one more. For 3 lines, 1
            // tax authority and 2 tenders it ends at 7, so the first getNextLineNumber call
            // returns 7.
            nextLineNumber = len;

            String taxAuthoritiesXml = Utility.getElement("TaxAuthorities", orderXml);
            Vector taxAuthoritiesListXml = Utility.getElementList("TaxAuthority", taxAuthoritiesXml);
            len = taxAuthoritiesListXml.size();
            for (int i = 0; i < len; i++) {
                String thisTaxAuthorityXml = (String) taxAuthoritiesListXml.get(i);
                TaxAuthority thisTaxAuthority = new TaxAuthority(thisTaxAuthorityXml);
                taxAuthorities.add(thisTaxAuthority);
            }
            nextLineNumber += len;

            String tenderXml = Utility.getElement("Tendering", orderXml);
            Vector tenderListXml = Utility.getElementList("Tender", tenderXml);
            len = tenderListXml.size();
            for (int i = 0; i < len; i++) {
                String thisTenderXml = (String) tenderListXml.get(i);
                Tender thisTender = new Tender(thisTenderXml);
                tenderings.add(thisTender);
            }
            nextLineNumber += len;
            ++nextLineNumber; // one spare line number beyond the parsed entries

            // Totals are taken as stored; toXml later recomputes total but writes subTotal,
            // taxableSubTotal, totalTax and tenderedTotal unchanged.
            subTotal = Utility.getDoubleElement("SubTotal", orderXml);
            taxableSubTotal = Utility.getDoubleElement("TaxableSubTotal", orderXml);
            totalTax = Utility.getDoubleElement("TotalTax", orderXml);
            total = Utility.getDoubleElement("OrderTotal", orderXml);
            tenderedTotal = Utility.getDoubleElement("TenderTotal", orderXml);

            snapTaxable = Utility.getDoubleElement("SnapTaxable", orderXml);
            snapNontaxable = Utility.getDoubleElement("SnapNontaxable", orderXml);
            snapTendered = Utility.getDoubleElement("SnapTendered", orderXml);

            guestCount = Utility.getIntElement("GuestCount", orderXml);
            autoGratuity = Utility.getBooleanElement("AutoGratuity", orderXml);
            autoGratuityAmount = Utility.getDoubleElement("AutoGratuityAmount", orderXml);
            
            String customerXml = Utility.getElement("OrderCustomer", orderXml);
            // An absent or empty OrderCustomer element leaves customer null, which toXml mirrors
            // by omitting the element.
            if (customerXml != null && customerXml.length() > 0) {
                customer = new Customer(customerXml);
            }
            discountItem = Utility.insertSpecial(Utility.getElement("DiscountItem", orderXml));
            discountAmount = Utility.getDoubleElement("DiscountAmount", orderXml);
            discountPercent = Utility.getDoubleElement("DiscountPercent", orderXml);
            orderFired = Utility.getBooleanElement("OrderFired", orderXml);
            checkPrinted = Utility.getBooleanElement("CheckPrinted", orderXml);
            priceLevel = Utility.getIntElement("OrderPriceLevel", orderXml);
            openBy = Utility.insertSpecial(Utility.getElement("OpenBy", orderXml));
            preAuthId = Utility.insertSpecial(Utility.getElement("PreAuthId", orderXml));
            preAuthCode = Utility.insertSpecial(Utility.getElement("PreAuthCode", orderXml));
            preAuthNumber = Utility.insertSpecial(Utility.getElement("PreAuthNumber", orderXml));
            preAuthExp = Utility.insertSpecial(Utility.getElement("PreAuthExp", orderXml));
            preAuthApproval = Utility.insertSpecial(Utility.getElement("PreAuthApproval", orderXml));
            preAuthHolder = Utility.insertSpecial(Utility.getElement("PreAuthHolder", orderXml));
            preAuthAmount = Utility.getDoubleElement("PreAuthAmount", orderXml);
            preAuthRecordNumber = Utility.insertSpecial(Utility.getElement("PreAuthRecordNumber", orderXml));
            taxCode = Utility.insertSpecial(Utility.getElement("POSTaxCode", orderXml));
            comoConfirmationCode = Utility.insertSpecial(Utility.getElement("ComoConfirmationCode", orderXml));
            driver = Utility.insertSpecial(Utility.getElement("Driver", orderXml));
            delivery = Utility.getBooleanElement("Delivery", orderXml);
            preTipAmount = Utility.getDoubleElement("PreTipAmount", orderXml);
            requested = Utility.insertSpecial(Utility.getElement("Requested", orderXml));
            znum = Utility.getIntElement("Znum", orderXml);
            location = Utility.insertSpecial(Utility.getElement("Location", orderXml));
            status = Utility.insertSpecial(Utility.getElement("OrderStatus", orderXml));
            processStatus = Utility.insertSpecial(Utility.getElement("OrderProcessStatus", orderXml));
            currentCourse = Utility.insertSpecial(Utility.getElement("CurrentCourse", orderXml));
            // Created only on this path, so orders built any other way keep orderChanges null.
            orderChanges = new Vector();
            String orderChangesXml = Utility.getElement("OrderChanges", orderXml);
            Vector orderChangesListXml = Utility.getElementList("DataChange", orderChangesXml);
            int changesLen = orderChangesListXml.size();
            for (int i = 0; i < changesLen; i++) {
                String thisOrderChangeXml = (String) orderChangesListXml.get(i);
                DataChange thisOrderChange = new DataChange(thisOrderChangeXml);
                orderChanges.add(thisOrderChange);
            }
            orderType = Utility.insertSpecial(Utility.getElement("OrderType", orderXml));
            invoiceApprovalNumber = Utility.insertSpecial(Utility.getElement("InvoiceApprovalNumber", orderXml));
            // Same rule as DateInvoiced: zero or less leaves dateCompleted null, and the same
            // holds for dateRequested below.
            long completedDate = Utility.getLongElement("DateCompleted", orderXml);
            if (completedDate > 0) {
                dateCompleted = new Timestamp(completedDate);
            }
            long requestedDate = Utility.getLongElement("DateRequested", orderXml);
            if (requestedDate > 0) {
                dateRequested = new Timestamp(requestedDate);
            }
            String deliveryAddressXml = Utility.getElement("OrderDeliveryAddress", orderXml);
            // Only a non-empty OrderDeliveryAddress element creates the address; otherwise it
            // stays null and toXml omits it.
            if (deliveryAddressXml != null && deliveryAddressXml.length() > 0) {
                deliveryAddress = new DeliveryAddress(deliveryAddressXml);
            }
        } else {
            // No other field is parsed here, so orderNumber stays 0, which makes equals accept any
            // order number on the other side.
            orderId = orderXml;
            created = new Timestamp(new java.util.Date().getTime());
        }
    }

    /**
     * Leaves every Vector, created and customer null; toXml null-checks each list and optional
     * object, so it still runs on such an order.
     */
    public Order() {
    }

    /**
     * Matches only the exact Order class. Ids must match ignoring case, and the order numbers must
     * match unless this order's number is 0, in which case any number is accepted: an order "A1"
     * numbered 0 equals "a1" numbered 42, but not the other way round.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Order other = (Order) obj;
        if (this.orderId.compareToIgnoreCase(other.orderId) == 0 && (this.orderNumber == 0 || this.orderNumber == other.orderNumber)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns one constant for every order, which keeps hashCode consistent with equals
     * (case-insensitive ids, conditional number match) while putting all orders in a single hash
     * bucket.
     */
    @Override
    public int hashCode() {
        return 7;
    }

    /**
     * Post-increment: returns the current counter and then advances it, so calls starting at 7
     * yield 7, 8, 9.
     */
    public int getNextLineNumber() {
        return nextLineNumber++;
    }

    /**
     * Builds the <Order> element with CRLF after each top-level child. Booleans print as
     * true/false, timestamps as epoch milliseconds, and nested objects are inserted as their own
     * toXml builds them.
     */
    public String toXml() {
        int len;
        // Locale.ROOT pins the decimal separator to a dot whatever the default locale is, so
        // amounts read back the same way on any machine.
        java.text.DecimalFormatSymbols dot = java.text.DecimalFormatSymbols.getInstance(java.util.Locale.ROOT);
        java.text.DecimalFormat decimal = new java.text.DecimalFormat("####0.00;-####0.00", dot);
        // Three decimals are used only for DiscountPercent, e.g. 12.5 is written as 12.500; other
        // amounts get two, e.g. -2.5 becomes -2.50.
        java.text.DecimalFormat discountDecimal = new java.text.DecimalFormat("####0.000;-####0.000", dot);
        StringBuffer linesXml = new StringBuffer();
        len = 0;
        // Null lists, as left by the no-argument constructor, are written as empty elements.
        if (lineItems != null) {
            len = lineItems.size();
        }
        double taxTotal = 0;
        for (int i = 0; i < len; i++) {
            LineItem thisLine = (LineItem) lineItems.get(i);
            linesXml.append(thisLine.toXml());
            taxTotal += (thisLine.vatTax1 + thisLine.vatTax2);
        }
        StringBuffer taxAuthorityXml = new StringBuffer();
        if (taxAuthorities != null) {
            len = taxAuthorities.size();
            for (int i = 0; i < len; i++) {
                TaxAuthority thisTaxAuthority = (TaxAuthority) taxAuthorities.get(i);
                taxAuthorityXml.append(thisTaxAuthority.toXml());
                taxTotal += Double.valueOf(decimal.format(thisTaxAuthority.tax));
            }
        }
        StringBuffer tenderXml = new StringBuffer();
        if (tenderings != null) {
            len = tenderings.size();
            for (int i = 0; i < len; i++) {
                Tender thisTender = (Tender) tenderings.get(i);
                tenderXml.append(thisTender.toXml());
            }
        }
        StringBuilder orderChangesXml = new StringBuilder();
        if (orderChanges != null) {
            len = orderChanges.size();
            for (int i = 0; i < len; i++) {
                DataChange thisChange = (DataChange) orderChanges.get(i);
                orderChangesXml.append(thisChange.toXml());
            }
        }


        // Recalculate totals
        if (lineItems == null || lineItems.isEmpty()) {
            taxTotal = totalTax;
        }
        // Overwrites the total field, so calling toXml changes the object: subTotal 10.00,
        // totalTax 0.80, autoGratuityAmount 1.50 and preTipAmount 2.00 give 14.30, which is then
        // written as OrderTotal.
        total = subTotal + totalTax + autoGratuityAmount + preTipAmount;
        StringBuffer xml = new StringBuffer();
        xml.append("<Order>\r\n");
        // Created is omitted only when null, which happens after the no-argument constructor.
        if (created != null) {
            xml.append("<Created>" + created.getTime() + "</Created>\r\n");
        }
        if (dateInvoiced != null) {
            xml.append("<DateInvoiced>" + dateInvoiced.getTime() + "</DateInvoiced>\r\n");
        }
        // String fields go through Utility.translateSpecial here, and the constructor reads them
        // back through Utility.insertSpecial.
        xml.append("<OrderId>" + Utility.translateSpecial(orderId) + "</OrderId>\r\n");
        xml.append("<User>" + Utility.translateSpecial(user) + "</User>\r\n");
        xml.append("<Shift>" + Utility.translateSpecial(shift) + "</Shift>\r\n");
        xml.append("<Table>" + Utility.translateSpecial(table) + "</Table>\r\n");
        // No NextLineNumber element is written, so an order read back from this text gets its
        // counter only from the entry counts.
        xml.append("<OrderNumber>" + orderNumber + "</OrderNumber>\r\n");
        xml.append("<ReceiptNumber>" + receiptNumber + "</ReceiptNumber>\r\n");
        xml.append("<OriginalInvoiceNumber>" + originalInvoiceNumber + "</OriginalInvoiceNumber>\r\n");
        xml.append("<SubTotal>" + decimal.format(subTotal) + "</SubTotal>\r\n");
        xml.append("<TaxableSubTotal>" + decimal.format(taxableSubTotal) + "</TaxableSubTotal>\r\n");
        xml.append("<SnapTaxable>" + decimal.format(snapTaxable) + "</SnapTaxable>\r\n");
        xml.append("<SnapNontaxable>" + decimal.format(snapNontaxable) + "</SnapNontaxable>\r\n");
        xml.append("<SnapTendered>" + decimal.format(snapTendered) + "</SnapTendered>\r\n");
        xml.append("<DisplayOnRemote>" + Boolean.toString(displayOnRemote) + "</DisplayOnRemote>\r\n");
        xml.append("<CarryOut>" + Boolean.toString(carryOut) + "</CarryOut>\r\n");
        xml.append("<LineItems>" + linesXml.toString() + "</LineItems>\r\n");
        xml.append("<TaxAuthorities>" + taxAuthorityXml.toString() + "</TaxAuthorities>\r\n");
        xml.append("<TotalTax>" + decimal.format(totalTax) + "</TotalTax>\r\n");
        xml.append("<Tendering>" + tenderXml + "</Tendering>\r\n");
        xml.append("<GuestCount>" + guestCount + "</GuestCount>\r\n");
        xml.append("<OrderTotal>" + decimal.format(total) + "</OrderTotal>\r\n");
        xml.append("<AutoGratuity>" + Boolean.toString(autoGratuity) + "</AutoGratuity>\r\n");
        xml.append("<AutoGratuityAmount>" + decimal.format(autoGratuityAmount) + "</AutoGratuityAmount>\r\n");
        if (customer != null) {
            xml.append("<OrderCustomer>" + customer.toXml() + "</OrderCustomer>\r\n");
        }
        xml.append("<DiscountItem>" + Utility.translateSpecial(discountItem) + "</DiscountItem>\r\n");
        xml.append("<DiscountAmount>" + decimal.format(discountAmount) + "</DiscountAmount>\r\n");
        xml.append("<DiscountPercent>" + discountDecimal.format(discountPercent) + "</DiscountPercent>\r\n");
        xml.append("<OrderFired>" + orderFired + "</OrderFired>\r\n");
        xml.append("<CheckPrinted>" + checkPrinted + "</CheckPrinted>\r\n");
        xml.append("<OrderPriceLevel>" + priceLevel + "</OrderPriceLevel>\r\n");
        xml.append("<OpenBy>" + Utility.translateSpecial(openBy) + "</OpenBy>\r\n");
        xml.append("<PreAuthId>" + Utility.translateSpecial(preAuthId) + "</PreAuthId>\r\n");
        xml.append("<PreAuthCode>" + Utility.translateSpecial(preAuthCode) + "</PreAuthCode>\r\n");
        xml.append("<PreAuthNumber>" + Utility.translateSpecial(preAuthNumber) + "</PreAuthNumber>\r\n");
        xml.append("<PreAuthExp>" + Utility.translateSpecial(preAuthExp) + "</PreAuthExp>\r\n");
        xml.append("<PreAuthApproval>" + Utility.translateSpecial(preAuthApproval) + "</PreAuthApproval>\r\n");
        xml.append("<PreAuthHolder>" + Utility.translateSpecial(preAuthHolder) + "</PreAuthHolder>\r\n");
        xml.append("<PreAuthAmount>" + decimal.format(preAuthAmount) + "</PreAuthAmount>\r\n");
        xml.append("<PreAuthRecordNumber>" + Utility.translateSpecial(preAuthRecordNumber) + "</PreAuthRecordNumber>\r\n");
        xml.append("<POSTaxCode>" + Utility.translateSpecial(taxCode) + "</POSTaxCode>\r\n");
        xml.append("<ComoConfirmationCode>" + Utility.translateSpecial(comoConfirmationCode) + "</ComoConfirmationCode>\r\n");
        xml.append("<Driver>" + Utility.translateSpecial(driver) + "</Driver>\r\n");
        xml.append("<Delivery>" + delivery + "</Delivery>\r\n");
        xml.append("<PreTipAmount>" + decimal.format(preTipAmount) + "</PreTipAmount>\r\n");
        xml.append("<Location>" + Utility.translateSpecial(location) + "</Location>\r\n");
        xml.append("<Requested>" + Utility.translateSpecial(requested) + "</Requested>\r\n");
        xml.append("<Znum>" + znum + "</Znum>\r\n");
        xml.append("<OrderStatus>" + Utility.translateSpecial(status) + "</OrderStatus>\r\n");
        xml.append("<OrderProcessStatus>" + Utility.translateSpecial(processStatus) + "</OrderProcessStatus>\r\n");
        // Written as stored, not summed from the tenderings list.
        xml.append("<TenderTotal>" + decimal.format(tenderedTotal) + "</TenderTotal>\r\n");
        xml.append("<CurrentCourse>" + Utility.translateSpecial(currentCourse) + "</CurrentCourse>\r\n");
        xml.append("<OrderChanges>" + orderChangesXml + "</OrderChanges>\r\n");
        xml.append("<OrderType>" + Utility.translateSpecial(orderType) + "</OrderType>\r\n");
        xml.append("<InvoiceApprovalNumber>" + Utility.translateSpecial(invoiceApprovalNumber) + "</InvoiceApprovalNumber>\r\n");
        // Both dates appear only when set, matching the greater-than-zero check on read.
        if(dateCompleted != null) {
            xml.append("<DateCompleted>" + dateCompleted.getTime() + "</DateCompleted>\r\n");
        }
        if(dateRequested != null) {
            xml.append("<DateRequested>" + dateRequested.getTime() + "</DateRequested>\r\n");
        }
         if (deliveryAddress != null) {
            xml.append("<OrderDeliveryAddress>" + deliveryAddress.toXml() + "</OrderDeliveryAddress>\r\n");
        }
        xml.append("</Order>\r\n");
        return xml.toString();
    }
}
