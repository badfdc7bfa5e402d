/*
 * Holds one item's display data (code, description, quantity, flags, choice lines and nested
 * recipe items) and converts it to and from an XML fragment. The four-argument constructor and the
 * XML constructor both create the two lists, which addChoice and toXml need; the no-argument
 * constructor leaves them null. toXml writes each recipe item through DisplayRecipeItem.toXml, and
 * the XML constructor rebuilds them through DisplayRecipeItem's XML constructor, reading the tags
 * toXml writes.
 */
package QuasaLix;

import AccuServerBase.Utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Vector;

public class DisplayItem implements Serializable {
	
	public String itemCode = "";
	public String description = "";
	public String itemType = "";
	public ArrayList choices = null;    // ArrayList<String>
	public float quantity = 0.0f;
	public boolean displayed = false;
	public boolean carryOut = false;
	public boolean isAppetizer = false;
	public String seat = "";
	public long key = 0;
	public String userGroup = "";
	public String processStatus = "";
	public boolean doNotPrint = false;
	public String lineStatus = "";
	public boolean isChoice = false;
	public String courseName = "";
	public ArrayList recipeItems;    // a list of DisplayRecipeItem's
	public boolean displayOnRemote = false;
	
	public DisplayItem() {
		
	}
	
	/**
	 * Both lists start empty here, so addChoice and toXml can be called straight away; the other
	 * flags and strings keep their defaults.
	 */
	public DisplayItem(String xItemCode, String xDescription, float xQuantity, String xItemType) {
		description = xDescription;
		itemType = xItemType;
		itemCode = xItemCode;
		quantity = xQuantity;
		choices = new ArrayList();
		
		recipeItems = new ArrayList();
	}
	
	public void setCarryOut() {
		carryOut = true;
	}
	
	/**
	 * Splits the text on CRLF and adds one choice per line. For "A\r\nB" it adds "A" and "B". A
	 * trailing CRLF adds no empty entry; a leading CRLF, or two in a row, add an empty one.
	 */
	public void addChoice(String xChoice) {
		String lines = xChoice;
		String cr = "\r\n";
		int end = 0;
		while (lines.length() > 0) {
			end = lines.indexOf(cr);
			String thisLine = "";
			if (end >= 0) {
				thisLine = lines.substring(0, end);
				lines = lines.substring(end + 2);
			} else {
				thisLine = lines;
				lines = "";
			}
			choices.add(thisLine);
		}
	}

	/**
	 * Recipe items are rendered first and placed in a RecipeItems element near the end.
	 * recipeItems must be non-null, which the no-argument constructor does not ensure. Values are
	 * inserted as they stand, without the translateSpecial escaping that Customer applies. A null
	 * or empty choices list still yields an empty Choices element.
	 */
	public String toXml() {
		
		StringBuilder recipeItemsXml = new StringBuilder();
		int recipelen = recipeItems.size();
		for(int i = 0; i < recipelen; ++i){
			DisplayRecipeItem thisRecipeItem = (DisplayRecipeItem)recipeItems.get(i);
			recipeItemsXml.append(thisRecipeItem.toXml());
		}
		
		StringBuilder itemXml = new StringBuilder();
		itemXml.append("<Item>\r\n");
		itemXml.append("  <Code>" + itemCode + "</Code>\r\n");
		itemXml.append("  <Description>" + description + "</Description>\r\n");
		itemXml.append("  <ItemType>" + itemType + "</ItemType>\r\n");
		// quantity is a float, so its text comes from Float.toString: 2.0f is written as 2.0.
		itemXml.append("  <Quantity>" + quantity + "</Quantity>\r\n");
		itemXml.append("  <Displayed>" + displayed + "</Displayed>\r\n");
		itemXml.append("  <CarryOut>" + carryOut + "</CarryOut>\r\n");                                       
		itemXml.append("  <IsAppetizer>" + isAppetizer + "</IsAppetizer>\r\n");      
		itemXml.append("  <Seat>" + seat + "</Seat>\r\n");      
		itemXml.append("  <Key>" + key + "</Key>\r\n");   
		itemXml.append("  <UserGroup>" + userGroup + "</UserGroup>\r\n");
		StringBuilder choicesXml = new StringBuilder();
		if (choices != null && !choices.isEmpty()) {
			int len = choices.size();
			for (int i = 0; i < len; i++) {
				String thisChoice = (String)choices.get(i);
				choicesXml.append("    <Choice>" + thisChoice + "</Choice>\r\n");
			}
		}
		itemXml.append("  <Choices>\r\n" + choicesXml + "  </Choices>\r\n");
		itemXml.append("<ProcessStatus>" + processStatus + "</ProcessStatus>\r\n");
		itemXml.append("<DoNotPrint>" + doNotPrint + "</DoNotPrint>\r\n");
		itemXml.append("<LineStatus>" + lineStatus + "</LineStatus>\r\n");
		itemXml.append("<IsChoice>" + isChoice + "</IsChoice>");
		itemXml.append("<CourseName>" + courseName + "</CourseName>");
		itemXml.append("<RecipeItems>" + recipeItemsXml + "</RecipeItems>\r\n");
		itemXml.append("</Item>\r\n");
		return itemXml.toString();
	}
	
	/**
	 * Reads the tags toXml writes. quantity is parsed as a double and narrowed to float. Both
	 * lists are always created anew, filled from whatever getElementList returns for the Choice
	 * and RecipeItem elements.
	 */
	public DisplayItem(String xml) {
		
		itemCode = Utility.getElement("Code", xml);
		description = Utility.getElement("Description", xml);
		itemType = Utility.getElement("ItemType", xml);
		quantity = (float)Utility.getDoubleElement("Quantity", xml);
		displayed = Utility.getBooleanElement("Displayed", xml);
		carryOut = Utility.getBooleanElement("CarryOut", xml);
		isAppetizer = Utility.getBooleanElement("IsAppetizer", xml); 
		seat = Utility.getElement("Seat", xml);
		key = Utility.getLongElement("Key", xml);
		userGroup = Utility.getElement("UserGroup", xml);
		String choicesXml = Utility.getElement("Choices", xml);
		Vector choicesList = Utility.getElementList("Choice", choicesXml);
		choices = new ArrayList();
		// Choice strings are copied as returned, with no insertSpecial step, just as toXml writes
		// them without escaping.
		choices.addAll(choicesList);
		processStatus = Utility.getElement("ProcessStatus", xml);
		doNotPrint = Utility.getBooleanElement("DoNotPrint", xml);
		lineStatus = Utility.getElement("LineStatus", xml);
		isChoice = Utility.getBooleanElement("IsChoice", xml);
		courseName = Utility.getElement("CourseName", xml);
		String recipeItemsXml = Utility.getElement("RecipeItems", xml);
		Vector recipeItemsList = Utility.getElementList("RecipeItem", recipeItemsXml);
		int recipeItemslen = recipeItemsList.size();
		recipeItems = new ArrayList();
		for (int i = 0; i < recipeItemslen; i++) {
			String itemXml = (String)recipeItemsList.get(i);
			DisplayRecipeItem displayRecipeItem = new DisplayRecipeItem(itemXml);
			recipeItems.add(displayRecipeItem);
		}
	}
	
	
}
