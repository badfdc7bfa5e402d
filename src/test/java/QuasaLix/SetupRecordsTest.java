/*
 * Round-trips the setup records Choice, CompanySetupInfo, PricingSetup, SummaryData and
 * ValueAddedTax through XML and JSON. It checks the values read and, where the XML must be stable,
 * that a read record writes identical text. The JSON inputs use key names that differ from the
 * field names, so these tests also pin that mapping.
 */
package QuasaLix;

import static org.junit.Assert.*;

import java.awt.Color;
import java.sql.Timestamp;

import org.json.JSONObject;
import org.junit.Test;

public class SetupRecordsTest {

    @Test
    public void choiceXmlAndJson() {
        Choice choice = new Choice();
        choice.id = 5;
        choice.text = "Extra cheese";
        choice.display = "Cheese";
        choice.buttonColor = new Color(255, 128, 0);
        choice.textColor = new Color(0, 0, 255);
        choice.itemCode = "CHEESE";
        choice.row = 2;
        choice.column = 3;
        choice.cr = false;
        choice.noSync = true;
        choice.maxAllowed = 2;
        // A Timestamp goes through XML and JSON as its millisecond count, and JSON must hold it as
        // a long.
        choice.lastChanged = new Timestamp(1700000000000L);
        choice.price = 3.5;
        Choice read = new Choice(choice.toXml());
        assertEquals("Extra cheese", read.text);
        assertEquals("Cheese", read.display);
        assertEquals(new Color(255, 128, 0), read.buttonColor);
        assertEquals(new Color(0, 0, 255), read.textColor);
        assertEquals("CHEESE", read.itemCode);
        assertEquals(3, read.column);
        assertFalse(read.cr);
        assertTrue(read.noSync);
        assertEquals(2, read.maxAllowed);
        assertEquals(1700000000000L, read.lastChanged.getTime());
        assertEquals(3.5, read.price, 0);

        JSONObject json = choice.toJson();
        assertEquals(1700000000000L, json.getLong("lastChanged"));
        Choice fromJson = new Choice(new JSONString(json.toString()));
        assertEquals(5, fromJson.id);
        // The JSON copy is expected to differ: display comes back as the choice's text, and the
        // button colour as black rather than the colour that was set.
        assertEquals("Extra cheese", fromJson.display);
        assertEquals("CHEESE", fromJson.itemCode);
        assertEquals(2, fromJson.row);
        assertFalse(fromJson.cr);
        assertTrue(fromJson.noSync);
        assertEquals(Color.BLACK, fromJson.buttonColor);
    }

    @Test
    public void companySetupFromFieldsXmlAndJson() throws Exception {
        CompanySetupInfo setup = new CompanySetupInfo(101, 202, "TX", "4000", "Sales", "Main St", "US", true, 75.5,
                "02:00", 100, 201, 1.0, 2.5, 50.0, true, "Ready", "a1", "a2", "a3", "555-0100", 0.25, 0.5, 1.0, 5.0,
                true, false, true);
        // These three are set after construction and must then survive a read and a write.
        setup.siteName = "Tom & <Jerry>";
        setup.vatGlAccount = "2200";
        setup.timeZone = "UTC";
        CompanySetupInfo read = new CompanySetupInfo(setup.toXml());
        // The & and angle brackets in the site name must be escaped so that a standard parser
        // reads it as set.
        assertEquals("Tom & <Jerry>", ReadingRulesTest.parsed(setup.toXml(), "SiteName"));
        assertEquals(setup.toXml(), read.toXml());
        assertEquals(202, read.invoiceNumber);
        assertEquals("Tom & <Jerry>", read.siteName);
        assertEquals("2200", read.vatGlAccount);
        assertEquals("UTC", read.timeZone);
        assertEquals(75.5, read.creditCardLimit, 0);
        assertEquals("a3", read.smsAuth3);
        assertEquals(5.0, read.roundUpAmount4, 0);
        assertTrue(read.dineInLabels);

        // The shorter constructor takes the VAT GL account last, and it must be written as
        // VatGlAccount.
        CompanySetupInfo older = new CompanySetupInfo(1, 2, "TX", "4000", "Sales", "Main St", "US", true, 75.5,
                "02:00", 0, 1, 0, 0, 0, "2200");
        assertTrue(older.toXml().contains("<VatGlAccount>2200</VatGlAccount>"));

        // JSON keys map to other field names: taxCode to salesTaxCode, slipLimit to
        // creditCardLimit, SmsAuth1 (capital S) to smsAuth1, InvoiceAccount to invoiceAccount, and
        // dayStart to dayStartTime.
        CompanySetupInfo fromJson = new CompanySetupInfo(new JSONString("{\"taxCode\":\"TX\",\"slipLimit\":25.5,"
                + "\"SmsAuth1\":\"key\",\"InvoiceAccount\":7,\"dayStart\":6,\"credsOnFile\":true,\"siteName\":\"East\"}"));
        assertEquals("TX", fromJson.salesTaxCode);
        assertEquals(25.5, fromJson.creditCardLimit, 0);
        assertEquals("key", fromJson.smsAuth1);
        assertEquals(7, fromJson.invoiceAccount);
        assertEquals(6, fromJson.dayStartTime);
        assertTrue(fromJson.credsOnFile);
        assertEquals("East", fromJson.siteName);
    }

    @Test
    public void pricingSetupXmlAndJson() {
        // The exact text shows priceLimit with two decimals (1.5 as 1.50) and quantityLimit as a
        // plain double (10.0), and reading it back must give the same text.
        String xml = new PricingSetup(3, 1.5, 10.0, true).toXml();
        assertEquals("<PricingSetup><PriceColumn>3</PriceColumn><PriceLimit>1.50</PriceLimit>"
                + "<QuantityLimit>10.0</QuantityLimit><RepriceCheck>true</RepriceCheck></PricingSetup>", xml);
        assertEquals(xml, new PricingSetup(xml).toXml());

        // Here defaultPrice fills priceColumn and quantity fills quantityLimit, with the integer 5
        // becoming 5.0.
        PricingSetup fromJson = new PricingSetup(new JSONString("{\"defaultPrice\":2,\"priceLimit\":9.99,\"quantity\":5}"));
        assertEquals(2, fromJson.priceColumn);
        assertEquals(9.99, fromJson.priceLimit, 0);
        assertEquals(5.0, fromJson.quantityLimit, 0);
    }

    @Test
    public void summaryDataXmlAndJson() {
        SummaryData summary = new SummaryData();
        summary.code = "CASH";
        summary.type = "Tender";
        summary.name = "Cash";
        summary.quantity = 5;
        summary.total = 123.45;
        SummaryData read = new SummaryData(summary.toXml());
        // An unset description is written as an empty element, and quantity 5 is written as 5.0.
        assertEquals("<Summary><Code>CASH</Code><Type>Tender</Type><Name>Cash</Name><Description></Description>"
                + "<Quantity>5.0</Quantity><Total>123.45</Total></Summary>", read.toXml());
        JSONObject json = read.toJson();
        assertEquals("Tender", json.getString("type"));
        assertEquals(123.45, json.getDouble("total"), 0);
    }

    @Test
    public void vatCodesXmlJsonAndEquality() {
        ValueAddedTax vat = new ValueAddedTax(1, "STD", "Standard", 0.075, 0.01, true);
        vat.rate2Description = "City";
        ValueAddedTax read = new ValueAddedTax(vat.toXml());
        assertEquals(vat.toXml(), read.toXml());
        ValueAddedTax fromJson = new ValueAddedTax(new JSONString(vat.toJson().toString()));
        assertEquals(vat.toXml(), fromJson.toXml());
        // toString joins the code, the description, both rates and the flag with a comma and a
        // space.
        assertEquals("STD, Standard, 0.075, 0.01, true", fromJson.toString());

        // Equality goes by code regardless of case: std equals STD despite a different id,
        // description, rates and flag. RED differs only in code and is not equal.
        assertTrue(vat.equals(new ValueAddedTax(2, "std", "Other", 0, 0, false)));
        assertFalse(vat.equals(new ValueAddedTax(1, "RED", "Standard", 0.075, 0.01, true)));
    }
}
