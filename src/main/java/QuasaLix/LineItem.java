/*
 * Holds one order line: the constructor pulls six values out of a LineItem fragment with Utility's
 * text search, and toXml writes the same six elements back in the same order. Text is un-escaped
 * on reading and escaped on writing, and an absent or unparsable number reads as 0.
 */
package QuasaLix;

import AccuServerBase.Utility;

/**
 * One line of an order, read from and written back to a LineItem element.
 */
public class LineItem {

	public String itemCode = "";
	public String description = "";
	public double quantity = 0;
	public double price = 0;
	public double vatTax1 = 0;
	public double vatTax2 = 0;

	public LineItem(String xml) {
		itemCode = Utility.insertSpecial(Utility.getElement("ItemCode", xml));
		description = Utility.insertSpecial(Utility.getElement("Description", xml));
		quantity = Utility.getDoubleElement("Quantity", xml);
		price = Utility.getDoubleElement("Price", xml);
		vatTax1 = Utility.getDoubleElement("VatTax1", xml);
		vatTax2 = Utility.getDoubleElement("VatTax2", xml);
	}

	public String toXml() {
		StringBuffer xml = new StringBuffer();
		xml.append("<LineItem>");
		xml.append("<ItemCode>" + Utility.translateSpecial(itemCode) + "</ItemCode>");
		xml.append("<Description>" + Utility.translateSpecial(description) + "</Description>");
		// Concatenation uses Double.toString, which always writes a dot, e.g. 2.0, so
		// getDoubleElement reads it back in any locale.
		xml.append("<Quantity>" + quantity + "</Quantity>");
		xml.append("<Price>" + price + "</Price>");
		xml.append("<VatTax1>" + vatTax1 + "</VatTax1>");
		xml.append("<VatTax2>" + vatTax2 + "</VatTax2>");
		xml.append("</LineItem>");
		return xml.toString();
	}
}
