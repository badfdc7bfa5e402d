package QuasaLix;

import AccuServerBase.Utility;

/**
 * One change made to an order, read from and written back to a DataChange element.
 */
public class DataChange {

	public String changedBy = "";
	public String description = "";

	public DataChange(String xml) {
		changedBy = Utility.getElement("ChangedBy", xml);
		description = Utility.getElement("Description", xml);
	}

	public String toXml() {
		StringBuffer xml = new StringBuffer();
		xml.append("<DataChange>");
		xml.append("<ChangedBy>" + changedBy + "</ChangedBy>");
		xml.append("<Description>" + description + "</Description>");
		xml.append("</DataChange>");
		return xml.toString();
	}
}
