/*
 * Holds one payment tender and converts it to and from a tender XML element. Data comes in through
 * the parsing constructor, the positional constructor or setters. Before toXml is called,
 * setXmlOutputCountry chooses whether card number, tender type and approval number are written.
 * The country is an output setting only: toXml never writes it and the parsing constructor never
 * reads it.
 */
package ObroTro;

import AccuServerBase.Utility;

public class XmlTender {

  private String tenderCode = "";
  private String tenderDescription = "";
  private double amount = 0.;
  private String glAccountNumber = "";
  private String user = "";
  private boolean accountsReceivable = false;
  private String cardNumber = "";
  private String tenderType = "";
  private String approvalNumber = "";

  /**
   * Must not be null when toXml runs, since toXml calls equals on it; the initial empty string
   * selects the shorter output.
   */
  private String country = "";

  /**
   * approvalNumber and country are not parameters, so they stay empty until set.
   */
  public XmlTender(String tenderCode, String tenderDescription, double amount, String glAccountNumber, String user,
      boolean accountsReceivable, String cardNumber, String tenderType) {
    this.tenderCode = tenderCode;
    this.tenderDescription = tenderDescription;
    this.amount = amount;
    this.glAccountNumber = glAccountNumber;
    this.user = user;
    this.accountsReceivable = accountsReceivable;
    this.cardNumber = cardNumber;
    this.tenderType = tenderType;
  }

  /**
   * Reads approvalNumber along with the other fields but leaves country empty, so a parsed tender
   * re-serializes without card details until setXmlOutputCountry is called.
   */
  public XmlTender(String xmlString) {
    tenderCode = Utility.getElement("tenderCode", xmlString);
    tenderDescription = Utility.getElement("tenderDescription", xmlString);
    amount = Utility.getDoubleElement("amount", xmlString);
    glAccountNumber = Utility.getElement("glAccountNumber", xmlString);
    user = Utility.getElement("user", xmlString);
    accountsReceivable = Utility.getBooleanElement("accountsReceivable", xmlString, false);
    cardNumber = Utility.getElement("cardNumber", xmlString);
    tenderType = Utility.getElement("tenderType", xmlString);
    approvalNumber = Utility.getElement("approvalNumber", xmlString);
  }

  public XmlTender() {
  }

  /**
   * Call before toXml; only the exact value IL, compared case-sensitively, changes the output.
   */
  public void setXmlOutputCountry(String country) {
    this.country = country;
  }

  /**
   * Unlike the other serializers here there is no legacy flag. Values, including cardNumber, are
   * written as they are with CRLF endings, and amount uses Double.toString, so 25 becomes 25.0.
   */
  public String toXml() {
    StringBuilder xml = new StringBuilder();
    xml.append("      <tender>" + "\r\n");
    xml.append("        <tenderCode>" + tenderCode + "</tenderCode>" + "\r\n");
    xml.append("        <tenderDescription>" + tenderDescription + "</tenderDescription>" + "\r\n");
    xml.append("        <amount>" + amount + "</amount>" + "\r\n");
    xml.append("        <glAccountNumber>" + glAccountNumber + "</glAccountNumber>" + "\r\n");
    xml.append("        <user>" + user + "</user>" + "\r\n");
    xml.append("        <accountsReceivable>" + accountsReceivable + "</accountsReceivable>" + "\r\n");

    // Card details are only written for the IL output country
    if (country.equals("IL")) {
      xml.append("        <cardNumber>" + cardNumber + "</cardNumber>" + "\r\n");
      xml.append("        <tenderType>" + tenderType + "</tenderType>" + "\r\n");
      xml.append("        <approvalNumber>" + approvalNumber + "</approvalNumber>" + "\r\n");
    }

    xml.append("      </tender>" + "\r\n");
    return xml.toString();
  }

  public void setTenderCode(String tenderCode) {
    this.tenderCode = tenderCode;
  }

  public void setTenderDescription(String tenderDescription) {
    this.tenderDescription = tenderDescription;
  }

  public void setAmount(double amount) {
    this.amount = amount;
  }

  public void setGlAccountNumber(String glAccountNumber) {
    this.glAccountNumber = glAccountNumber;
  }

  public void setUser(String user) {
    this.user = user;
  }

  public void setAccountsReceivable(boolean accountsReceivable) {
    this.accountsReceivable = accountsReceivable;
  }

  public void setCardNumber(String cardNumber) {
    this.cardNumber = cardNumber;
  }

  public void setTenderType(String tenderType) {
    this.tenderType = tenderType;
  }

  /**
   * Only this setter or parsing can set it; it reaches the XML only in IL output.
   */
  public void setApprovalNumber(String approvalNumber) {
    this.approvalNumber = approvalNumber;
  }

  public String getCardNumber() {
    return cardNumber;
  }

  public String getTenderCode() {
    return tenderCode;
  }

  public String getTenderDescription() {
    return tenderDescription;
  }

  public double getAmount() {
    return amount;
  }

  public String getGlAccountNumber() {
    return glAccountNumber;
  }

  public String getUser() {
    return user;
  }

  public boolean isAccountsReceivable() {
    return accountsReceivable;
  }

  /**
   * Returns the output country set by setXmlOutputCountry, not a value from the tender data.
   */
  public String getCountry() {
    return country;
  }

  public String getTenderType() {
    return tenderType;
  }

  public String getApprovalNumber() {
    return approvalNumber;
  }
}
