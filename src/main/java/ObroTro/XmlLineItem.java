/*
 * Holds one sales line item as a flat set of fields and converts it to and from an XML fragment.
 * Values come in through the parsing constructor, which pulls each field from an XML string by
 * element name, through the positional constructor, or through setters. toXml then writes them
 * back as a lineItem element. The flag on toXml decides whether the itemAccountingRef element is
 * written, and the no-argument toXml picks the legacy form that leaves it out. No method derives
 * one field from another, so values such as lineTotal stay exactly as supplied.
 */
package ObroTro;

import AccuServerBase.Utility;

public class XmlLineItem {

  /**
   * Every field starts as an empty string, zero or false, so an object built with the no-argument
   * constructor serializes those values unless setters change them.
   */
  private String item = "";
  private String description = "";
  private double quantity = 0.;
  private double price = 0.;
  private double listPrice = 0.;
  private boolean taxable = false;
  private String changedBy = "";
  private double lineTotal = 0.;
  private double original = 0.;
  private String user = "";
  private String taxCode = "";
  private String salesAccount = "";
  private String serialNumber = "";
  private boolean group = false;
  private double vat1 = 0.;
  private double vat2 = 0.;
  private String itemType = "";
  private String vatCode = "";
  private String sku = "";
  private String choiceGroup = "";
  private boolean stock = false;
  private String taxType = "";
  private String masterItem = "";
  /**
   * itemAccountingRef can be set only by parsing or by setItemAccountingRef; the positional
   * constructor has no parameter for it and leaves it empty.
   */
  private String itemAccountingRef = "";

  /**
   * Each field is looked up by its own element name in the given string, and taxable, group and
   * stock pass false as the fallback to getBooleanElement. Unlike XmlTax, the string values are
   * stored as extracted, with no insertSpecial step.
   */
  public XmlLineItem(String xmlString) {
    item = Utility.getElement("item", xmlString);
    description = Utility.getElement("description", xmlString);
    quantity = Utility.getDoubleElement("quantity", xmlString);
    price = Utility.getDoubleElement("price", xmlString);
    listPrice = Utility.getDoubleElement("listPrice", xmlString);
    taxable = Utility.getBooleanElement("taxable", xmlString, false);
    changedBy = Utility.getElement("changedBy", xmlString);
    lineTotal = Utility.getDoubleElement("lineTotal", xmlString);
    original = Utility.getDoubleElement("original", xmlString);
    user = Utility.getElement("user", xmlString);
    taxCode = Utility.getElement("taxCode", xmlString);
    salesAccount = Utility.getElement("salesAccount", xmlString);
    serialNumber = Utility.getElement("serialNumber", xmlString);
    group = Utility.getBooleanElement("group", xmlString, false);
    vat1 = Utility.getDoubleElement("vat1", xmlString);
    vat2 = Utility.getDoubleElement("vat2", xmlString);
    itemType = Utility.getElement("itemType", xmlString);
    vatCode = Utility.getElement("vatCode", xmlString);

    sku = Utility.getElement("sku", xmlString);
    choiceGroup = Utility.getElement("choiceGroup", xmlString);
    stock = Utility.getBooleanElement("stock", xmlString, false);
    taxType = Utility.getElement("taxType", xmlString);
    masterItem = Utility.getElement("masterItem", xmlString);

    itemAccountingRef = Utility.getElement("itemAccountingRef", xmlString);
  }

  /**
   * Copies every argument straight into its field with no null checks; a null String passed here
   * later appears as the text null in toXml, because Java string concatenation renders null that
   * way.
   */
  public XmlLineItem(String item, String description, double quantity, double price, double listPrice,
      boolean taxable, String changedBy, double lineTotal, double original, String user, String taxCode,
      String salesAccount, String serialNumber, boolean group, double vat1, double vat2, String itemType,
      String vatCode, String sku, String choiceGroup, boolean stock, String taxType, String masterItem) {

    this.item = item;
    this.description = description;
    this.quantity = quantity;
    this.price = price;
    this.listPrice = listPrice;
    this.taxable = taxable;
    this.changedBy = changedBy;
    this.lineTotal = lineTotal;
    this.original = original;
    this.user = user;
    this.taxCode = taxCode;
    this.salesAccount = salesAccount;
    this.serialNumber = serialNumber;
    this.group = group;
    this.vat1 = vat1;
    this.vat2 = vat2;
    this.itemType = itemType;
    this.vatCode = vatCode;

    this.sku = sku;
    this.choiceGroup = choiceGroup;
    this.stock = stock;
    this.taxType = taxType;
    this.masterItem = masterItem;

  }

  public XmlLineItem() {
  }

  /**
   * Defaults to legacy output, so itemAccountingRef is left out; callers that need it must call
   * toXml(false).
   */
  public String toXml() {
    return toXml(true);
  }

  /**
   * Builds the fragment line by line with CRLF endings, six spaces before the lineItem tags and
   * eight before each child, so it fits at a fixed depth inside an enclosing document. Doubles are
   * rendered by Double.toString: a quantity of 3 becomes 3.0, and 12500000 becomes 1.25E7. Strings
   * are inserted as they are.
   */
  public String toXml(boolean legacySupport) {
    StringBuilder xml = new StringBuilder();
    xml.append("      <lineItem>" + "\r\n");
    xml.append("        <item>" + item + "</item>" + "\r\n");
    xml.append("        <description>" + description + "</description>" + "\r\n");
    xml.append("        <quantity>" + quantity + "</quantity>" + "\r\n");
    xml.append("        <price>" + price + "</price>" + "\r\n");
    xml.append("        <listPrice>" + listPrice + "</listPrice>" + "\r\n");
    xml.append("        <taxable>" + taxable + "</taxable>" + "\r\n");
    xml.append("        <changedBy>" + changedBy + "</changedBy>" + "\r\n");
    xml.append("        <lineTotal>" + lineTotal + "</lineTotal>" + "\r\n");
    xml.append("        <original>" + original + "</original>" + "\r\n");
    xml.append("        <user>" + user + "</user>" + "\r\n");
    xml.append("        <taxCode>" + taxCode + "</taxCode>" + "\r\n");
    xml.append("        <salesAccount>" + salesAccount + "</salesAccount>" + "\r\n");
    xml.append("        <serialNumber>" + serialNumber + "</serialNumber>" + "\r\n");
    xml.append("        <group>" + group + "</group>" + "\r\n");
    xml.append("        <vat1>" + vat1 + "</vat1>" + "\r\n");
    xml.append("        <vat2>" + vat2 + "</vat2>" + "\r\n");
    xml.append("        <itemType>" + itemType + "</itemType>" + "\r\n");
    xml.append("        <vatCode>" + vatCode + "</vatCode>" + "\r\n");

    xml.append("        <sku>" + sku + "</sku>" + "\r\n");
    xml.append("        <choiceGroup>" + choiceGroup + "</choiceGroup>" + "\r\n");
    xml.append("        <stock>" + stock + "</stock>" + "\r\n");
    xml.append("        <taxType>" + taxType + "</taxType>" + "\r\n");
    // masterItem is the only field skipped when null or empty, so a line without one carries no
    // masterItem element at all, whereas other empty strings still produce empty tags.
    if ((masterItem != null) && !masterItem.isEmpty()) {
      xml.append("        <masterItem>" + masterItem + "</masterItem>" + "\r\n");
    }

    // Only the non-legacy form writes this element, so output from toXml() never carries an
    // itemAccountingRef value to a reader.
    if (!legacySupport) {
      xml.append("        <itemAccountingRef>" + itemAccountingRef + "</itemAccountingRef>" + "\r\n");
    }

    xml.append("      </lineItem>" + "\r\n");
    return xml.toString();
  }

  /**
   * Setters assign without validation or recalculation; changing quantity or price does not update
   * lineTotal.
   */
  public void setItem(String item) {
    this.item = item;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setQuantity(double quantity) {
    this.quantity = quantity;
  }

  public void setPrice(double price) {
    this.price = price;
  }

  public void setListPrice(double listPrice) {
    this.listPrice = listPrice;
  }

  public void setTaxable(boolean taxable) {
    this.taxable = taxable;
  }

  public void setChangedBy(String changedBy) {
    this.changedBy = changedBy;
  }

  public void setLineTotal(double lineTotal) {
    this.lineTotal = lineTotal;
  }

  public void setOriginal(double original) {
    this.original = original;
  }

  public void setUser(String user) {
    this.user = user;
  }

  public void setTaxCode(String taxCode) {
    this.taxCode = taxCode;
  }

  public void setSalesAccount(String salesAccount) {
    this.salesAccount = salesAccount;
  }

  public void setSerialNumber(String serialNumber) {
    this.serialNumber = serialNumber;
  }

  public void setGroup(boolean group) {
    this.group = group;
  }

  public void setVat1(double vat1) {
    this.vat1 = vat1;
  }

  public void setVat2(double vat2) {
    this.vat2 = vat2;
  }

  public void setItemType(String itemType) {
    this.itemType = itemType;
  }

  public void setVatCode(String vatCode) {
    this.vatCode = vatCode;
  }

  public void setSku(String sku) {
    this.sku = sku;
  }

  public void setChoiceGroup(String choiceGroup) {
    this.choiceGroup = choiceGroup;
  }

  public void setStock(boolean stock) {
    this.stock = stock;
  }

  public void setTaxType(String taxType) {
    this.taxType = taxType;
  }

  public void setMasterItem(String masterItem) {
    this.masterItem = masterItem;
  }

  public void setItemAccountingRef(String accountingRef) {
    itemAccountingRef = accountingRef;
  }

  public String getItem() {
    return item;
  }

  public String getDescription() {
    return description;
  }

  public double getQuantity() {
    return quantity;
  }

  public double getPrice() {
    return price;
  }

  public double getListPrice() {
    return listPrice;
  }

  public boolean isTaxable() {
    return taxable;
  }

  public String getChangedBy() {
    return changedBy;
  }

  public double getLineTotal() {
    return lineTotal;
  }

  public double getOriginal() {
    return original;
  }

  public String getUser() {
    return user;
  }

  public String getTaxCode() {
    return taxCode;
  }

  public String getSalesAccount() {
    return salesAccount;
  }

  public String getSerialNumber() {
    return serialNumber;
  }

  public boolean isGroup() {
    return group;
  }

  public double getVat1() {
    return vat1;
  }

  public double getVat2() {
    return vat2;
  }

  public String getItemType() {
    return itemType;
  }

  public String getVatCode() {
    return vatCode;
  }

  public String getSku() {
    return sku;
  }

  public String getChoiceGroup() {
    return choiceGroup;
  }

  public boolean isStock() {
    return stock;
  }

  public String getTaxType() {
    return taxType;
  }

  /**
   * May return null if null was passed to the constructor or setter; toXml treats null and empty
   * alike for this field.
   */
  public String getMasterItem() {
    return masterItem;
  }

  /**
   * Returns an empty string unless parsing or setItemAccountingRef supplied a value.
   */
  public String getItemAccountingRef() {
    return itemAccountingRef;
  }
}
