/*
 * Pins the reading rules the records share: numbers written the same in any locale, elements
 * matched by whole tag name, and defaults for absent or malformed values and JSON keys. It also
 * covers empty colours and entity handling. The parsed helper gives other tests an independent
 * check that written text is escaped XML.
 */
package QuasaLix;

import static org.junit.Assert.*;

import java.awt.Color;
import java.io.StringReader;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.junit.Test;
import org.xml.sax.InputSource;

import ObroTro.XmlTax;

/** The rules of reading XML and JSON that every record rests on. */
public class ReadingRulesTest {

    /** The text of the first tag element, as a standard XML parser reads the document. */
    public static String parsed(String xml, String tag) throws Exception {
        // getElementsByTagName searches the whole tree in document order, so item(0) is the first
        // match. When the tag is absent, item(0) is null and getTextContent throws
        // NullPointerException.
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)))
                .getElementsByTagName(tag).item(0).getTextContent();
    }

    @Test
    public void numbersAreWrittenWithADotInAnyLocale() {
        // The default locale is restored in finally, so German formatting cannot leak into later
        // tests.
        Locale locale = Locale.getDefault();
        // German formats decimals with a comma, and a value written as 1,6 would not parse with
        // Double.parseDouble.
        Locale.setDefault(Locale.GERMANY);
        try {
            Order order = new Order(OrderTest.ORDER_XML, true);
            order.customer.balance = 12.5;
            Order read = new Order(order.toXml(), true);
            assertEquals(1.6, read.totalTax, 0);
            assertEquals(12.5, read.customer.balance, 0);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void elementsMatchWholeTagNamesOnly() {
        // Rate2 and Rate1Description come before Rate and start with its name; the expected values
        // show that <Rate> matches only the whole tag.
        ValueAddedTax vat = new ValueAddedTax("<VatCode><Rate2>0.05</Rate2><Rate1Description>Food</Rate1Description>"
                + "<Rate>0.1</Rate><Code>F</Code></VatCode>");
        assertEquals(0.1, vat.rate, 0);
        assertEquals(0.05, vat.rate2, 0);
        assertEquals("Food", vat.rate1Description);
        // Likewise, DisplayOrder comes before Display, and TextColor comes before Text.
        Choice choice = new Choice("<Choice><DisplayOrder>3</DisplayOrder><TextColor></TextColor><Display>D</Display>"
                + "<Text>T</Text></Choice>");
        assertEquals("T", choice.text);
        assertEquals("D", choice.display);
        assertEquals(3, choice.order);
    }

    @Test
    public void absentOrMalformedElementsTakeDefaults() {
        // Each value probes a rule: x12 is not a number and gives 0, the blanks around 4 are
        // trimmed, and TRUE is read case-insensitively. The value yes does not count as true, and
        // Table, being text, keeps its blanks.
        Order order = new Order("<Order><OrderNumber>x12</OrderNumber><GuestCount> 4 </GuestCount>"
                + "<CarryOut>TRUE</CarryOut><DisplayOnRemote>yes</DisplayOnRemote><Table> 5 </Table></Order>", true);
        assertEquals(0, order.orderNumber);
        assertEquals(4, order.guestCount);
        assertTrue(order.carryOut);
        assertFalse(order.displayOnRemote);
        assertEquals(" 5 ", order.table);
        // An absent Created gives time 0, while the absent date, customer and delivery address
        // stay null.
        assertEquals(0, order.created.getTime());
        assertNull(order.dateInvoiced);
        assertNull(order.customer);
        assertNull(order.deliveryAddress);
        assertTrue(order.orderChanges.isEmpty());
        assertEquals(1, order.getNextLineNumber());
        assertEquals("", order.orderId);
        assertFalse(order.toXml().contains("<OrderCustomer>"));
    }

    @Test
    public void absentOrNullJsonKeysTakeDefaults() {
        // A JSON null reads like an absent key and gives the empty string.
        CompanySetupInfo setup = new CompanySetupInfo(new JSONString("{\"siteName\":\"Main\",\"taxCode\":null}"));
        assertEquals("Main", setup.siteName);
        assertEquals("", setup.salesTaxCode);
        assertEquals(0, setup.transactionNumber);
        assertEquals(0.0, setup.creditCardLimit, 0);
        assertFalse(setup.credsOnFile);
    }

    @Test
    public void jsonTextThatIsNotAnObjectReadsAsEmpty() {
        // An array is not an object, so even its first element is ignored and every field keeps
        // its default.
        ValueAddedTax vat = new ValueAddedTax(new JSONString("[{\"code\":\"STD\",\"id\":1,\"rate\":0.1}]"));
        assertEquals("", vat.code);
        assertEquals(0, vat.id);
        assertEquals(0.0, vat.rate, 0);
        assertFalse(vat.isPiggyBack);
    }

    @Test
    public void nullColourIsWrittenEmptyAndReadBackAsNull() {
        Choice choice = new Choice();
        choice.buttonColor = new Color(10, 20, 30);
        String xml = choice.toXml();
        assertTrue(xml.contains("<TextColor></TextColor>"));
        Choice read = new Choice(xml);
        assertNull(read.textColor);
        assertEquals(new Color(10, 20, 30), read.buttonColor);
    }

    @Test
    public void entitiesAreDecodedFromXmlAndEncodedFromJson() {
        // &amp;lt; must be decoded only once, giving &lt; rather than <.
        XmlTax tax = new XmlTax("<tax><taxingAuthorityCode>A&amp;B &lt;1&gt;</taxingAuthorityCode>"
                + "<glAccountNumber>&quot;4000&apos;</glAccountNumber><taxCode>&amp;lt;</taxCode></tax>");
        assertEquals("A&B <1>", tax.getTaxingAuthorityCode());
        assertEquals("\"4000'", tax.getGlAccountNumber());
        assertEquals("&lt;", tax.getTaxCode());

        // From JSON, the code keeps its special characters in escaped form, whichever JSON input
        // is used.
        JSONObject json = new Customer().toJson().put("id", "A&B <\"x'>");
        String escaped = "A&amp;B &lt;&quot;x&apos;&gt;";
        assertEquals(escaped, new Customer(new JSONString(json.toString())).code);
        assertEquals(escaped, new Customer(json).code);
    }
}
