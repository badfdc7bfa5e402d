/*
 * Holds one summary entry (code, type, name, description, quantity and total) and converts it
 * between a <Summary> XML element and a JSON object.
 */
package QuasaLix;

import AccuServerBase.Utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 *  Model summary data
 */
public class SummaryData {

    public String code = "";
    public String type = "";
    public String name = "";
    public String description = "";
    public double quantity = 0;
    public double total = 0;

    public SummaryData() {

    }

    /**
     * Strings are read through insertSpecial, paired with the translateSpecial calls toXml makes
     * when writing them.
     */
    public SummaryData(String summaryXml) {
        code = Utility.insertSpecial(Utility.getElement("Code", summaryXml));
        type = Utility.insertSpecial(Utility.getElement("Type", summaryXml));
        name = Utility.insertSpecial(Utility.getElement("Name", summaryXml));
        description = Utility.insertSpecial(Utility.getElement("Description", summaryXml));
        quantity = Utility.getDoubleElement("Quantity", summaryXml);
        total = Utility.getDoubleElement("Total", summaryXml);
    }

    public String toXml() {
        StringBuilder xml = new StringBuilder();
        xml.append("<Summary>");
        xml.append("<Code>" + Utility.translateSpecial(code) + "</Code>");
        xml.append("<Type>" + Utility.translateSpecial(type) + "</Type>");
        xml.append("<Name>" + Utility.translateSpecial(name) + "</Name>");
        xml.append("<Description>" + Utility.translateSpecial(description) + "</Description>");
        // Quantity and total use Java's default double text, e.g. 2 becomes 2.0 and 12345678
        // becomes 1.2345678E7, not a fixed number of decimals.
        xml.append("<Quantity>" + quantity + "</Quantity>");
        xml.append("<Total>" + total + "</Total>");
        xml.append("</Summary>");
        return xml.toString();
    }

    /**
     * A JSONException from put, which org.json raises for NaN or infinite numbers, is swallowed,
     * so the returned object then lacks that key and all keys put after it.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            jsonObject.put("type", type);
            jsonObject.put("name", name);
            jsonObject.put("description", description);
            jsonObject.put("quantity", quantity);
            jsonObject.put("total", total);
        } catch (JSONException ex) {

        }
        return jsonObject;
    }
}
