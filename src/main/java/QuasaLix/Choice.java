/*
 * Holds one selectable choice, with its label text, colors, grid position and span, linked item
 * code, image, flags, prices and min/max counts, and converts it to and from an XML fragment and a
 * JSON form. The XML constructor and toXml use the same tag names, and they pair insertSpecial on
 * read with translateSpecial on write for the item code and image name. The JSON constructor fills
 * only layout, text and flag fields, sets the colors to black and stamps the current time. toJson
 * emits a different set of keys that leaves out prices, colors and the min/max counts.
 */
package QuasaLix;

import AccuServerBase.Utility;

import java.awt.Color;
import java.sql.Timestamp;

import org.json.JSONException;
import org.json.JSONObject;

public class Choice
{
    public int id = 0;
    public boolean noRepeat = true;
    public String text = "";
    public String display = "";
    public Color textColor = null;
    public Color buttonColor = null;
    public int order = 0; //Choices item display order
    public String itemCode = "";
    public boolean cr = true;
    /**
     * No constructor sets lines or lineHeight; only toJson reads them, so they stay null and 0.0
     * unless a caller assigns them.
     */
    public String[] lines = null;
    public double lineHeight = 0.0;
    public int row = 1;         //The row number to place the item
    public int column = 1;      //The column number to place the item
    /**
     * Span in grid cells, defaulting to a single cell; both parsing constructors overwrite wide
     * and high.
     */
    public int wide = 1;
    public int high = 1;
    public String imageName = "";
    public boolean noSync = false;
    public Timestamp lastChanged;
    /**
     * price and price2 travel only through the XML constructor and toXml; neither JSON path
     * carries them.
     */
    public double price = 0.0;
    public double price2 = 0.0;
    /**
     * Like the prices, minRequired and maxAllowed are read and written only in XML.
     */
    public int minRequired = 0;
    public int maxAllowed = 0;

    /**
     * Leaves every field at its declared default, for example a one-by-one span at row 1, column 1
     * with cr and noRepeat true.
     */
    public Choice()
    {
    }
    /**
     * Each field comes from the like-named element; text and display are taken raw, while itemCode
     * and imageName pass through insertSpecial.
     */
    public Choice(String xml) {
        id = Utility.getIntElement("Id", xml);
        text = Utility.getElement("Text", xml);
        display = Utility.getElement("Display", xml);
        buttonColor = Utility.colorFromXml(Utility.getElement("ButtonColor", xml));
        textColor = Utility.colorFromXml(Utility.getElement("TextColor", xml));
        order = Utility.getIntElement("DisplayOrder", xml);
        itemCode = Utility.insertSpecial(Utility.getElement("Item", xml));
        cr = Utility.getBooleanElement("Cr", xml);
        row = Utility.getIntElement("Row", xml);
        column = Utility.getIntElement("Column", xml);
        wide = Utility.getIntElement("Wide", xml);
        high = Utility.getIntElement("High", xml);
        imageName = Utility.insertSpecial(Utility.getElement("ImageName", xml));
        noRepeat = Utility.getBooleanElement("NoRepeat", xml);
        noSync = Utility.getBooleanElement("NoSync", xml);
        long lastChangedValue = Utility.getLongElement("LastChanged", xml);
        // Zero or a negative value leaves lastChanged null rather than building a Timestamp at the
        // epoch, and toXml then omits the element, so a missing time stays missing across a round
        // trip.
        if (lastChangedValue > 0)
        {
            lastChanged = new Timestamp(lastChangedValue);
        }
        price = Utility.getDoubleElement("Price", xml);
        price2 = Utility.getDoubleElement("Price2", xml);
        minRequired = Utility.getIntElement("MinRequired", xml);
        maxAllowed = Utility.getIntElement("MaxAllowed", xml);
    }

    public String toXml() {
        // Always at least two and at most four decimals with '.' as separator whatever the default
        // locale, e.g. 3.5 gives "3.50", 1.23456 gives "1.2346" and -2 gives "-2.00".
        java.text.DecimalFormat decimal = new java.text.DecimalFormat("####0.00##;-####0.00##", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.ROOT));
        StringBuffer xml = new StringBuffer();
        xml.append("<Choice>");
        xml.append("<Id>" + id + "</Id>");
        // Text and Display are written as stored: Choice(JSONString) stores them escaped already.
        xml.append("<Text>" + text + "</Text>");
        xml.append("<Display>" + display + "</Display>");
        xml.append("<ButtonColor>" + Utility.getColorXml(buttonColor) + "</ButtonColor>");
        xml.append("<ImageName>" + Utility.translateSpecial(imageName) + "</ImageName>");
        xml.append("<TextColor>" + Utility.getColorXml(textColor) + "</TextColor>");
        xml.append("<DisplayOrder>" + order + "</DisplayOrder>");
        xml.append("<Row>" + row + "</Row>");
        xml.append("<Column>" + column + "</Column>");
        xml.append("<Wide>" + wide + "</Wide>");
        xml.append("<High>" + high + "</High>");
        xml.append("<Cr>" + cr + "</Cr>");
        xml.append("<Item>" + Utility.translateSpecial(itemCode) + "</Item>");
        xml.append("<NoRepeat>" + noRepeat + "</NoRepeat>");
        xml.append("    <NoSync>" + noSync + "</NoSync>\n");
        if (lastChanged != null)
            xml.append("<LastChanged>" + lastChanged.getTime() + "</LastChanged>\r\n");

        xml.append("    <Price>" + decimal.format(price) + "</Price>\n");
        xml.append("    <Price2>" + decimal.format(price2) + "</Price2>\n");
        xml.append("<MinRequired>" + minRequired + "</MinRequired>");
        xml.append("<MaxAllowed>" + maxAllowed + "</MaxAllowed>");
        xml.append("</Choice>");
        return xml.toString();
    }

    /**
     * Fields with no key read here (order, prices, min/max counts, lines) keep their declared
     * defaults.
     */
    public Choice(JSONString jsonString) {
        id = Utility.getJSONInt(jsonString.toString(), "id");
        row = Utility.getJSONInt(jsonString.toString(), "row");
        column = Utility.getJSONInt(jsonString.toString(), "column");
        wide = Utility.getJSONInt(jsonString.toString(), "wide");
        high = Utility.getJSONInt(jsonString.toString(), "high");
        imageName = Utility.getJSONString(jsonString.toString(), "imageName");
        itemCode = Utility.getJSONString(jsonString.toString(), "itemCode");
        text = Utility.getJSONString(jsonString.toString(), "text");
        text = Utility.translateSpecial(text);
        // display is read from the same "text" key, so it starts equal to text.
        display = Utility.getJSONString(jsonString.toString(), "text");
        display = Utility.translateSpecial(display);
        cr = Utility.getJSONBoolean(jsonString.toString(), "cr");
        noRepeat = Utility.getJSONBoolean(jsonString.toString(), "noRepeat");
        noSync = Utility.getJSONBoolean(jsonString.toString(), "noSync");
        // The JSON form carries no colors, so both are fixed to black.
        buttonColor = new Color(0, 0, 0);
        textColor = new Color(0, 0, 0);
        // The timestamp is the construction time, so an object built from JSON never has a null
        // lastChanged.
        lastChanged = new Timestamp(System.currentTimeMillis());
    }

    /**
     * Builds a fresh JSONObject from the current fields.
     */
    public JSONObject toJson() {
        JSONObject keyJsonObject = new JSONObject();
        try {
            keyJsonObject.put("id", this.id);
            keyJsonObject.put("noRepeat", this.noRepeat);
            keyJsonObject.put("text", this.text);
            keyJsonObject.put("display", this.display);
            keyJsonObject.put("order", this.order);
            keyJsonObject.put("itemCode", this.itemCode);
            keyJsonObject.put("cr", this.cr);
            // org.json's put drops the key when the value is null, so "lines" is absent unless
            // lines was assigned.
            keyJsonObject.put("lines", this.lines);
            keyJsonObject.put("row", this.row);
            keyJsonObject.put("column", this.column);
            keyJsonObject.put("imageName", this.imageName);
            keyJsonObject.put("lineHeight", this.lineHeight);
            keyJsonObject.put("wide", this.wide);
            keyJsonObject.put("high", this.high);
            keyJsonObject.put("noRepeat", this.noRepeat);
            keyJsonObject.put("noSync", this.noSync);
            // A null lastChanged becomes JSONObject.NULL, so the key is present either way;
            // otherwise it holds epoch milliseconds.
            keyJsonObject.put("lastChanged", lastChanged != null ? lastChanged.getTime() : JSONObject.NULL);

        } catch (JSONException e) {
            // do nothing
        }

        // If a put throws, the object returned holds only the keys added before the failure.
        return keyJsonObject;
    }

} // End Class
