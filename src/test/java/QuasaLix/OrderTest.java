/*
 * Exercises Order. The first test reads a full fixture with nested line items, tax authorities,
 * tenders, customer, change log and delivery address, writes it back, and reads the output again.
 * The second test covers starting a new order, numbering its lines and matching orders by id and
 * number.
 */
package QuasaLix;

import static org.junit.Assert.*;

import org.junit.Test;

public class OrderTest {

    /**
     * Elements are separated by CRLF. The stored OrderTotal of 99.99 and NextLineNumber of 99
     * disagree with the contents, and the tests expect both to be recomputed rather than kept.
     */
    static final String ORDER_XML = "<Order>\r\n"
            + "<Created>1700000000000</Created>\r\n"
            + "<OrderId>A-17</OrderId>\r\n<User>ann</User>\r\n<OrderNumber>12</OrderNumber>\r\n"
            + "<NextLineNumber>99</NextLineNumber>\r\n"
            + "<SubTotal>20.00</SubTotal>\r\n<TotalTax>1.60</TotalTax>\r\n"
            + "<LineItems><LineItem><ItemCode>BURGER</ItemCode><Description>Burger</Description><Quantity>2.0</Quantity>"
            + "<Price>8.0</Price><VatTax1>0.5</VatTax1><VatTax2>0.25</VatTax2></LineItem>"
            + "<LineItem><ItemCode>FRIES</ItemCode><Description>Fries</Description><Quantity>1.0</Quantity>"
            + "<Price>4.0</Price><VatTax1>0.0</VatTax1><VatTax2>0.0</VatTax2></LineItem></LineItems>\r\n"
            + "<TaxAuthorities><TaxAuthority><Code>STATE</Code><Tax>1.6</Tax></TaxAuthority></TaxAuthorities>\r\n"
            + "<Tendering><Tender><Code>CASH</Code><Amount>20.0</Amount></Tender>"
            + "<Tender><Code>CARD</Code><Amount>6.6</Amount></Tender></Tendering>\r\n"
            + "<OrderTotal>99.99</OrderTotal>\r\n"
            + "<AutoGratuityAmount>3.00</AutoGratuityAmount>\r\n<PreTipAmount>2.00</PreTipAmount>\r\n"
            + "<OrderCustomer><Customer><CustomerCode>C1</CustomerCode><First>Ann</First><Last>Lee</Last>"
            + "<City>Springfield</City><DeliveryAddresses><DeliveryAddress><Id>4</Id><CustomerCode>C1</CustomerCode>"
            + "<City>Shelbyville</City></DeliveryAddress></DeliveryAddresses></Customer></OrderCustomer>\r\n"
            + "<OrderChanges><DataChange><ChangedBy>bob</ChangedBy><Description>Added fries</Description></DataChange></OrderChanges>\r\n"
            + "<OrderDeliveryAddress><DeliveryAddress><Id>7</Id><Address1>1 Main St</Address1><City>Ogdenville</City>"
            + "</DeliveryAddress></OrderDeliveryAddress>\r\n"
            + "</Order>\r\n";

    @Test
    public void readsAnOrderAndWritesItBack() throws Exception {
        // With true, the text is parsed as an order document.
        Order order = new Order(ORDER_XML, true);
        assertEquals("A-17", order.orderId);
        assertEquals(2, order.lineItems.size());
        LineItem burger = (LineItem) order.lineItems.get(0);
        assertEquals("BURGER", burger.itemCode);
        assertEquals("Burger", burger.description);
        assertEquals(2.0, burger.quantity, 0);
        assertEquals(8.0, burger.price, 0);
        assertEquals(0.25, burger.vatTax2, 0);
        assertEquals("FRIES", ((LineItem) order.lineItems.get(1)).itemCode);
        assertEquals(1.6, ((TaxAuthority) order.taxAuthorities.get(0)).tax, 0);
        assertEquals(2, order.tenderings.size());
        assertEquals("CARD", ((Tender) order.tenderings.get(1)).code);
        assertEquals(6.6, ((Tender) order.tenderings.get(1)).amount, 0);
        assertEquals("Lee", order.customer.last);
        assertEquals("Shelbyville", ((DeliveryAddress) order.customer.deliveryAddresses.get(0)).city);
        // The customer and its nested delivery address both hold a City element, and the customer
        // must keep its own, not the address's.
        assertEquals("Springfield", order.customer.city);
        assertEquals("bob", ((DataChange) order.orderChanges.get(0)).changedBy);
        assertEquals("Ogdenville", order.deliveryAddress.city);

        String xml = order.toXml();
        // After toXml the total is 26.60 instead of the stored 99.99. The fixture's amounts agree
        // on that value: 20.00 subtotal + 1.60 tax + 3.00 + 2.00 is 26.60, and so is the tender
        // sum 20.0 + 6.6.
        assertEquals(26.60, order.total, 1e-9);
        // The total is written with two decimals.
        assertTrue(xml.contains("<OrderTotal>26.60</OrderTotal>"));
        assertTrue(xml.contains("<LineItems>" + burger.toXml()));
        assertTrue(xml.contains("<Tender><Code>CASH</Code><Amount>20.0</Amount></Tender>"));
        assertTrue(xml.contains("<TaxAuthority><Code>STATE</Code><Tax>1.6</Tax></TaxAuthority>"));
        assertTrue(xml.contains("<OrderCustomer>" + order.customer.toXml() + "</OrderCustomer>"));
        assertTrue(xml.contains("<OrderChanges><DataChange><ChangedBy>bob</ChangedBy><Description>Added fries</Description></DataChange></OrderChanges>"));
        assertTrue(xml.contains("<OrderDeliveryAddress>" + order.deliveryAddress.toXml()));
        // Reading the output and writing it again must give identical text.
        assertEquals(xml, new Order(xml, true).toXml());

        // free text is escaped and read back as written; a null user is written empty
        order.table = "Bar & <Grill>";
        order.user = null;
        order.tenderedTotal = 26.6;
        xml = order.toXml();
        assertEquals("Bar & <Grill>", ReadingRulesTest.parsed(xml, "Table"));
        Order again = new Order(xml, true);
        assertEquals("Bar & <Grill>", again.table);
        assertEquals("", again.user);
        assertEquals(26.6, again.tenderedTotal, 0);
    }

    @Test
    public void startsAnOrderAndNumbersItsLines() {
        // Taken before construction, so the created time must be at or after it.
        long before = System.currentTimeMillis();
        // With false, the text is taken as the new order's id and is not parsed as XML.
        Order order = new Order("abc", false);
        assertEquals("abc", order.orderId);
        assertTrue(order.created.getTime() >= before);
        assertTrue(order.lineItems.isEmpty() && order.taxAuthorities.isEmpty() && order.tenderings.isEmpty());
        // A new order numbers its lines from 1, and each call advances the counter.
        assertEquals(1, order.getNextLineNumber());
        assertEquals(2, order.getNextLineNumber());

        // 2 lines + 1 tax authority + 2 tenders + 1; the stored NextLineNumber is not kept
        Order read = new Order(ORDER_XML, true);
        assertEquals(6, read.getNextLineNumber());
        assertEquals(7, read.getNextLineNumber());

        // the id ignores case; a number of 0 on this side matches any number
        Order same = new Order("a-17", false);
        assertTrue(same.equals(read));
        assertFalse(read.equals(same));
        // Once both numbers are non-zero they must match: 13 against 12 fails even with the same
        // id.
        same.orderNumber = 13;
        assertFalse(same.equals(read));
        // A different id fails to match: abc against A-17.
        assertFalse(order.equals(read));
    }
}
