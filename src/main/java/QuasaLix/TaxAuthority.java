package QuasaLix;

import AccuServerBase.Utility;

/**
 * The tax one authority charges on an order, read from and written back to a TaxAuthority element.
 */
public class TaxAuthority {

	public String code = "";
	public double tax = 0;

	public TaxAuthority(String xml) {
		// The code is decoded here and escaped in toXml; an absent Tax reads as 0.
		code = Utility.insertSpecial(Utility.getElement("Code", xml));
		tax = Utility.getDoubleElement("Tax", xml);
	}

	public String toXml() {
		StringBuffer xml = new StringBuffer();
		xml.append("<TaxAuthority>");
		xml.append("<Code>" + Utility.translateSpecial(code) + "</Code>");
		// Double.toString writes 1.6 as "1.6", with a dot in any locale.
		xml.append("<Tax>" + tax + "</Tax>");
		xml.append("</TaxAuthority>");
		return xml.toString();
	}
}
