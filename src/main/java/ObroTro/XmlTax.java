/*
 * Represents one tax amount with its authority, GL account, code and rate, and serializes it to a
 * tax XML element. toXml offers a legacy form and a fuller form, and the parsing constructor is
 * built to read the fuller one. String fields pass through translateSpecial on output.
 */
package ObroTro;

import AccuServerBase.Utility;

public class XmlTax {

  private String taxCode = "";
  private String taxingAuthorityCode = "";
  private double taxAmount = 0;
  private double taxRate = 0;
  private String glAccountNumber = "";

  /**
   * Leaves all fields at their defaults: empty strings and zero amounts.
   */
  public XmlTax() {
  }

  public String toXml() {
    return toXml(true);
  }

  /**
   * Legacy output puts the amount in a nested element also named tax and drops taxCode and
   * taxRate. The fuller form writes taxCode, taxAmount and taxRate, so only it matches the names
   * the parsing constructor reads.
   */
  public String toXml(boolean legacySupport) {
    StringBuilder xml = new StringBuilder();
    xml.append("      <tax>" + "\r\n");
    xml.append("        <taxingAuthorityCode>" + Utility.translateSpecial(taxingAuthorityCode) + "</taxingAuthorityCode>" + "\r\n");
    xml.append("        <glAccountNumber>" + Utility.translateSpecial(glAccountNumber) + "</glAccountNumber>" + "\r\n");

    if (legacySupport) {
      xml.append("        <tax>" + taxAmount + "</tax>" + "\r\n");
    } else {
      xml.append("        <taxCode>" + Utility.translateSpecial(taxCode) + "</taxCode>" + "\r\n");
      xml.append("        <taxAmount>" + taxAmount + "</taxAmount>" + "\r\n");
      xml.append("        <taxRate>" + taxRate + "</taxRate>" + "\r\n");
    }

    xml.append("      </tax>" + "\r\n");
    return xml.toString();
  }

  /**
   * Legacy-style constructor: taxRate stays 0 and taxCode stays empty.
   */
  public XmlTax(String taxingAuthorityCode, double tax, String glAccountNumber) {
    this.taxingAuthorityCode = taxingAuthorityCode;
    this.taxAmount = tax;
    this.glAccountNumber = glAccountNumber;
  }

  public XmlTax(String taxingAuthorityCode, double taxAmount, double taxRate, String glAccountNumber, String taxCode) {
    this.taxingAuthorityCode = taxingAuthorityCode;
    this.taxAmount = taxAmount;
    this.taxRate = taxRate;
    this.glAccountNumber = glAccountNumber;
    this.taxCode = taxCode;
  }

  /**
   * Parsing reads taxAmount and taxRate by those names only. The string fields go through
   * insertSpecial after extraction, as toXml writes them through translateSpecial.
   */
  public XmlTax(String xmlString) {
    taxCode = Utility.insertSpecial(Utility.getElement("taxCode", xmlString));
    taxingAuthorityCode = Utility.insertSpecial(Utility.getElement("taxingAuthorityCode", xmlString));
    taxAmount = Utility.getDoubleElement("taxAmount", xmlString);
    taxRate = Utility.getDoubleElement("taxRate", xmlString);
    glAccountNumber = Utility.insertSpecial(Utility.getElement("glAccountNumber", xmlString));
  }

  public String getTaxingAuthorityCode() {
    return taxingAuthorityCode;
  }

  /**
   * Returns taxAmount; the getter keeps the legacy element name.
   */
  public double getTax() {
    return taxAmount;
  }

  public double getTaxRate() {
    return taxRate;
  }

  public String getGlAccountNumber() {
    return glAccountNumber;
  }

  public String getTaxCode() {
    return taxCode;
  }
}
