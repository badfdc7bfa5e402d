package QuasaLix;

import AccuServerBase.Utility;

/**
 * One payment on an order, read from and written back to a Tender element.
 */
public class Tender {

	public String code = "";
	public double amount = 0;

	public Tender(String xml) {
		// The code is decoded here and escaped in toXml; an absent Amount reads as 0.
		code = Utility.insertSpecial(Utility.getElement("Code", xml));
		amount = Utility.getDoubleElement("Amount", xml);
	}

	public String toXml() {
		StringBuffer xml = new StringBuffer();
		xml.append("<Tender>");
		xml.append("<Code>" + Utility.translateSpecial(code) + "</Code>");
		// Written with Double.toString, so 20 becomes "20.0".
		xml.append("<Amount>" + amount + "</Amount>");
		xml.append("</Tender>");
		return xml.toString();
	}
}
