/*
 * Describes one display target: its name and address, whether it is a monitor or label printer,
 * the item types and tills it serves, the groups it excludes, a template name and a page width. It
 * converts among three forms. toXml and the two-argument String constructor use flat XML with
 * repeated ItemType and TillName elements, while toJson and the JSONString constructor use their
 * own key names. Item types and tills can be null rather than empty depending on which constructor
 * built the object, so code reading those lists must allow for null.
 */
package QuasaLix;

import AccuServerBase.Utility;

import java.util.ArrayList;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DisplayPrinter {

    /**
     * Item type strings for this target; can be null after the XML or JSON constructors when no
     * entries were found.
     */
    public ArrayList itemTypes;
    public ArrayList tills;
    public String name;
    public String address;
    public boolean isMonitor;
    public boolean isLabelPrinter;
    public boolean printLabelsForAllTypes;
    /**
     * Group names joined by two pipe characters when built up through setExcludeGroup.
     */
    public String excludeGroup;
    public String templateName;
    public int pageWidth = 600;
    public boolean includeRecipeItems = false;

    /**
     * Leaves tills null, which toJson writes as an empty list.
     */
    public DisplayPrinter(String xName) {
        name = xName;
        itemTypes = new ArrayList();
    }

    /**
     * Starts with both lists empty rather than null, so toXml and toJson write no entries for
     * them.
     */
    public DisplayPrinter() {
        itemTypes = new ArrayList();
        tills = new ArrayList();
    }

    /**
     * Appends with a || separator, but replaces a null or empty current value so no leading
     * separator appears; for example, calls with Bar and then Patio leave Bar||Patio.
     */
    public void setExcludeGroup(String exclude) {
        if (excludeGroup != null && !excludeGroup.isEmpty()) {
            excludeGroup += "||" + exclude;
        } else {
            excludeGroup = exclude;
        }
    }

    /**
     * Reads the flat XML that toXml writes, collecting all ItemType and TillName elements anywhere
     * in the string into their lists.
     */
    public DisplayPrinter(String xml, boolean isXml) {
        name = Utility.getElement("DisplayName", xml);
        address = Utility.getElement("DisplayAddress", xml);
        isMonitor = Utility.getBooleanElement("IsMonitor", xml);
        isLabelPrinter = Utility.getBooleanElement("IsLabelPrinter", xml);
        excludeGroup = Utility.getElement("ExcludeGroup", xml);
        templateName = Utility.getElement("TemplateName", xml);
        // A missing PageWidth keeps the default of 600.
        if (!Utility.getElement("PageWidth", xml).isEmpty()) {
            pageWidth = Utility.getIntElement("PageWidth", xml);
        }

        Vector itemTypesList = Utility.getElementList("ItemType", xml);
        int len = itemTypesList.size();
        // When no ItemType or TillName tags exist the list stays null, and toJson then writes an
        // empty list.
        if (len > 0) {
            itemTypes = new ArrayList();
            for (int i = 0; i < len; i++) {
                String thisItemType = (String) itemTypesList.get(i);
                itemTypes.add(thisItemType);
            }
        }
        Vector tillList = Utility.getElementList("TillName", xml);
        len = tillList.size();
        if (len > 0) {
            tills = new ArrayList();
            for (int i = 0; i < len; i++) {
                String thisTill = (String) tillList.get(i);
                tills.add(thisTill);
            }
        }
        includeRecipeItems = Utility.getBooleanElement("IncludeRecipeItems", xml);
    }

    /**
     * Writes one line with no line breaks; null strings appear as the text null, and ItemType and
     * TillName elements repeat directly inside DisplayPrinter with no wrapper, matching how the
     * XML constructor searches the whole string.
     */
    public String toXml() {
        StringBuffer xml = new StringBuffer();
        xml.append("<DisplayPrinter>");
        xml.append("<DisplayName>" + name + "</DisplayName>");
        xml.append("<DisplayAddress>" + address + "</DisplayAddress>");
        xml.append("<IsMonitor>" + isMonitor + "</IsMonitor>");
        xml.append("<IsLabelPrinter>" + isLabelPrinter + "</IsLabelPrinter>");
        xml.append("<ExcludeGroup>" + excludeGroup + "</ExcludeGroup>");
        xml.append("<TemplateName>" + templateName + "</TemplateName>");
        xml.append("<PageWidth>" + pageWidth + "</PageWidth>");

        // Null lists are skipped here, and written as empty lists by toJson.
        if (itemTypes != null) {
            int len = itemTypes.size();
            for (int i = 0; i < len; i++) {
                String thisItemType = (String) itemTypes.get(i);
                xml.append("<ItemType>" + thisItemType + "</ItemType>");
            }
        }
        if (tills != null) {
            int len = tills.size();
            for (int i = 0; i < len; i++) {
                String thisTill = (String) tills.get(i);
                xml.append("<TillName>" + thisTill + "</TillName>");
            }
        }
        xml.append("<IncludeRecipeItems>" + includeRecipeItems + "</IncludeRecipeItems>");
        xml.append("</DisplayPrinter>");
        return xml.toString();
    }

    /**
     * Null lists become empty arrays. org.json's put with a null value drops the key, so a null
     * name, address, excludeGroup or templateName is absent from the result. If a put throws
     * JSONException, the stack trace is printed and the returned object holds only the keys added
     * before the failure.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArrayItemTypes = new JSONArray();
            for (int i = 0; itemTypes != null && i < itemTypes.size(); i++) {
                String currentItemType = (String) itemTypes.get(i);
                try {
                    jsonArrayItemTypes.put(currentItemType);
                } catch (Exception e) {
                }
            }
            JSONArray jsonArrayTills = new JSONArray();
            for (int i = 0; tills != null && i < tills.size(); i++) {
                Object currentTill = tills.get(i);
                try {
                    jsonArrayTills.put(currentTill);
                } catch (Exception e) {
                }
            }
            jsonObject.put("itemTypes", jsonArrayItemTypes);
            jsonObject.put("tills", jsonArrayTills);
            jsonObject.put("name", name);
            jsonObject.put("address", address);
            jsonObject.put("isMonitor", isMonitor);
            jsonObject.put("isLabelPrinter", isLabelPrinter);
            jsonObject.put("excludeGroup", excludeGroup);
            jsonObject.put("templateName", templateName);
            jsonObject.put( "pageWidth", pageWidth);
            jsonObject.put("includeRecipeItems", includeRecipeItems);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Reads the keys written by toJson.
     */
    public DisplayPrinter(JSONString jsonString) {
        // Each scalar is read by key from the string form of jsonString through Utility, and the
        // same text is parsed again below into a JSONObject for the two arrays.
        name = Utility.getJSONString(jsonString.toString(), "name");
        address = Utility.getJSONString(jsonString.toString(), "address");
        pageWidth = Utility.getJSONInt(jsonString.toString(), "pageWidth");
        templateName = Utility.getJSONString(jsonString.toString(), "templateName");
        isMonitor = Utility.getJSONBoolean(jsonString.toString(), "isMonitor");
        isLabelPrinter = Utility.getJSONBoolean(jsonString.toString(), "isLabelPrinter");
        excludeGroup = Utility.getJSONString(jsonString.toString(), "excludeGroup");
        JSONObject json = null;
        JSONArray itemTypesJsonArray = null;
        JSONArray tillsJsonArray = null;
        try {
            json = new JSONObject(jsonString.toString());
            // Both lookups share one try, so if getJSONArray throws for a missing or non-array
            // itemTypes key, tillsJsonArray is never read and stays null.
            itemTypesJsonArray = json.getJSONArray("itemTypes");
            tillsJsonArray = json.getJSONArray("tills");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both lists stay null when both arrays are empty.
        if (itemTypesJsonArray.length() > 0 || tillsJsonArray != null && tillsJsonArray.length() > 0) {
            itemTypes = new ArrayList();
            tills = new ArrayList();
            for (int i = 0; i < itemTypesJsonArray.length(); i++) {
                try {
                    // An element that getString rejects is skipped with a printed stack trace, and
                    // the loop goes on with the next index.
                    String thisItemType = itemTypesJsonArray.getString(i);                    
                    itemTypes.add(thisItemType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            for (int i = 0; i < tillsJsonArray.length(); i++) {
                try {
                    String thisTill = tillsJsonArray.getString(i);
                    tills.add(thisTill);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        includeRecipeItems = Utility.getJSONBoolean(jsonString.toString(), "includeRecipeItems");
    }
}
