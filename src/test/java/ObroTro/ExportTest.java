/*
 * Checks the ObroTro export records XmlLineItem, XmlTax and XmlTender by building each from
 * fields, writing it, reading the output back and comparing. The tests expect toXml() to give a
 * legacy layout with eight-space indents and CRLF line ends. They expect toXml(false) to give a
 * full layout that survives a read and a write unchanged.
 */
package ObroTro;

import static org.junit.Assert.*;

import org.junit.Test;

public class ExportTest {

    @Test
    public void lineItemsFromFieldsAndXml() {
        XmlLineItem line = new XmlLineItem("BURGER", "Burger", 2, 8, 9, true, "ann", 16, 18, "bob", "TX", "4000",
                "SN1", false, 0.5, 0.25, "Food", "V1", "SKU1", "Sides", true, "Sales", "");
        String legacy = line.toXml();
        assertFalse(legacy.contains("<masterItem>"));
        assertFalse(legacy.contains("<itemAccountingRef>"));
        assertTrue(legacy.contains("        <quantity>2.0</quantity>\r\n"));

        // These are set only after the legacy checks. The full layout must carry them, and a
        // record read from it must write identical text.
        line.setMasterItem("MEAL");
        line.setItemAccountingRef("ACC-9");
        String full = line.toXml(false);
        assertTrue(full.contains("<masterItem>MEAL</masterItem>"));
        XmlLineItem read = new XmlLineItem(full);
        assertEquals(full, read.toXml(false));
        assertEquals("ACC-9", read.getItemAccountingRef());
        assertTrue(read.isTaxable());
        assertTrue(read.isStock());
        assertEquals(0.25, read.getVat2(), 0);
        assertEquals("Sides", read.getChoiceGroup());
    }

    @Test
    public void taxesInLegacyAndFullLayouts() throws Exception {
        String legacy = new XmlTax("STATE", 1.6, "2200").toXml();
        assertTrue(legacy.contains("        <tax>1.6</tax>\r\n"));
        assertFalse(legacy.contains("<taxRate>"));

        // The five-argument form adds a rate and a tax code, and its full layout must not use the
        // indented legacy tax line.
        String full = new XmlTax("STATE", 1.6, 0.08, "2200", "TX").toXml(false);
        assertFalse(full.contains("        <tax>1.6</tax>"));
        XmlTax read = new XmlTax(full);
        assertEquals("STATE", read.getTaxingAuthorityCode());
        assertEquals(1.6, read.getTax(), 0);
        assertEquals(0.08, read.getTaxRate(), 0);
        assertEquals("2200", read.getGlAccountNumber());
        assertEquals("TX", read.getTaxCode());
        assertEquals(full, read.toXml(false));

        // Codes holding & and angle brackets must be escaped so that a standard parser reads the
        // original text, and reading through XmlTax must undo the escaping.
        String escaped = new XmlTax("A&B", 1, 0, "<2200>", "T&C").toXml(false);
        assertEquals("A&B", QuasaLix.ReadingRulesTest.parsed(escaped, "taxingAuthorityCode"));
        assertEquals("<2200>", new XmlTax(escaped).getGlAccountNumber());
    }

    @Test
    public void tenderCardDetailsOnlyForIsrael() {
        XmlTender tender = new XmlTender("CARD", "Visa", 26.6, "1200", "ann", false, "4111", "CREDIT");
        tender.setApprovalNumber("A77");
        assertFalse(tender.toXml().contains("<cardNumber>"));
        // Card and approval numbers appear only once the output country is IL. A record read back
        // starts without that setting, so it must be set again before its text matches.
        tender.setXmlOutputCountry("IL");
        String il = tender.toXml();
        assertTrue(il.contains("<cardNumber>4111</cardNumber>"));
        assertTrue(il.contains("<approvalNumber>A77</approvalNumber>"));

        XmlTender read = new XmlTender(il);
        assertEquals(26.6, read.getAmount(), 0);
        assertEquals("CREDIT", read.getTenderType());
        assertFalse(read.toXml().contains("<cardNumber>"));
        read.setXmlOutputCountry("IL");
        assertEquals(il, read.toXml());
    }
}
