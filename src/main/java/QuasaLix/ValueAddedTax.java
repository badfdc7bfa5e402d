/*
 * Holds one VAT code with two rates, a piggyback flag and per-rate descriptions, and converts it
 * to and from JSON and a <VatCode> XML element. The JSON and XML constructors read the same eight
 * fields the two writers emit, under matching key and element names. vatTax1 and vatTax2 are never
 * read or written by these conversions. Equality and hashing depend only on the code, compared
 * ignoring case.
 */
package QuasaLix;

import AccuServerBase.Utility;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONString;

public class ValueAddedTax {

    public int id = 0;
    public String code = "";
    public String description = "";
    public double rate = 0;
    public double rate2 = 0;
    public boolean isPiggyBack = false;
    /**
     * Tax amounts kept only in memory; no constructor or writer here sets or emits them.
     */
    public double vatTax1 = 0;
    public double vatTax2 = 0;
    public String rate1Description = "";
    public String rate2Description = "";

    public ValueAddedTax() {
    }

    /**
     * A JSONException from put is swallowed, and the object is returned with whatever keys were
     * added before it.
     */
    public JSONObject toJson() {
        JSONObject output = new JSONObject();
        try {
            output.put("rate2", rate2);
            output.put("rate", rate);
            output.put("code", code);
            output.put("id", id);
            output.put("isPiggyBack", isPiggyBack);
            output.put("description", description);
            output.put("rate1Description", rate1Description);
            output.put("rate2Description", rate2Description);
        } catch (JSONException ex) {
        }
        return output;
    }

    /**
     * Leaves vatTax1, vatTax2 and both rate descriptions at their defaults.
     */
    public ValueAddedTax(int id, String code, String description, double rate, double rate2, boolean isPiggyBack) {
        this.id = id;
        this.code = code;
        this.description = description;
        this.rate = rate;
        this.rate2 = rate2;
        this.isPiggyBack = isPiggyBack;
    }

    public String toXml() {
        StringBuffer xml = new StringBuffer();
        xml.append("<VatCode>");
        xml.append("<Id>" + id + "</Id>");
        xml.append("<Code>" + Utility.translateSpecial(code) + "</Code>");
        xml.append("<Description>" + Utility.translateSpecial(description) + "</Description>");
        // Rates use plain double text, e.g. 7.5 stays 7.5 and 0 becomes 0.0.
        xml.append("<Rate>" + rate + "</Rate>");
        xml.append("<Rate2>" + rate2 + "</Rate2>");
        xml.append("<IsPiggyBack>" + isPiggyBack + "</IsPiggyBack>");
        xml.append("<Rate1Description>" + Utility.translateSpecial(rate1Description) + "</Rate1Description>");
        xml.append("<Rate2Description>" + Utility.translateSpecial(rate2Description) + "</Rate2Description>");
        xml.append("</VatCode>");
        return xml.toString();
    }

    /**
     * Each field reparses jsonString.toString(); the keys match those toJson writes.
     */
    public ValueAddedTax(JSONString jsonString) {
        this.id = Utility.getJSONInt(jsonString.toString(), "id");
        this.description = Utility.getJSONString(jsonString.toString(), "description");
        this.code = Utility.getJSONString(jsonString.toString(), "code");
        this.rate = Utility.getJSONDouble(jsonString.toString(), "rate");
        this.rate2 = Utility.getJSONDouble(jsonString.toString(), "rate2");
        this.isPiggyBack = Utility.getJSONBoolean(jsonString.toString(), "isPiggyBack");
        this.rate1Description = Utility.getJSONString(jsonString.toString(), "rate1Description");
        this.rate2Description = Utility.getJSONString(jsonString.toString(), "rate2Description");
    }

    public ValueAddedTax(String vatCodeXml) {
        this.id = Utility.getIntElement("Id", vatCodeXml);
        this.code = Utility.insertSpecial(Utility.getElement("Code", vatCodeXml));
        this.description = Utility.insertSpecial(Utility.getElement("Description", vatCodeXml));
        this.rate = Utility.getDoubleElement("Rate", vatCodeXml);
        this.rate2 = Utility.getDoubleElement("Rate2", vatCodeXml);
        this.isPiggyBack = Utility.getBooleanElement("IsPiggyBack", vatCodeXml);
        this.rate1Description = Utility.insertSpecial(Utility.getElement("Rate1Description", vatCodeXml));
        this.rate2Description = Utility.insertSpecial(Utility.getElement("Rate2Description", vatCodeXml));
    }

    @Override
    public String toString() {
        // Comma-separated code, description, both rates and the piggyback flag, e.g. VAT1,
        // Standard, 20.0, 0.0, false.
        return this.code + ", " + this.description + ", " + this.rate + ", " + this.rate2 + ", " + this.isPiggyBack;
    }

    /**
     * Only an exact ValueAddedTax class matches, never a subclass. Two VAT codes are equal when
     * their codes match ignoring case; rates and ids are not compared. hashCode ignores case too,
     * so equal objects hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != ValueAddedTax.class) {
            return false;
        }
        if (this.code.equalsIgnoreCase(((ValueAddedTax) obj).code)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each char through upper then lower case so codes that are equal under
        // equalsIgnoreCase hash alike: "ab" and "AB" both give 97*31+98 = 3105.
        int hash = 0;
        for (char c : code.toCharArray()) {
            hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(c));
        }
        return hash;
    }
}
