package QuasaLix;

import AccuServerBase.Utility;

/**
 * One change made to an order, read from and written back to a DataChange element.
 */
public class DataChange {

	public String changedBy = "";
	public String description = "";

	public DataChange(String xml) {
		// Both texts are decoded here and escaped again in toXml, so free text round-trips
		// unchanged.
		changedBy = Utility.insertSpecial(Utility.getElement("ChangedBy", xml));
		description = Utility.insertSpecial(Utility.getElement("Description", xml));
	}

	public String toXml() {
		StringBuffer xml = new StringBuffer();
		xml.append("<DataChange>");
		xml.append("<ChangedBy>" + Utility.translateSpecial(changedBy) + "</ChangedBy>");
		xml.append("<Description>" + Utility.translateSpecial(description) + "</Description>");
		xml.append("</DataChange>");
		return xml.toString();
	}
}
