/*
 * Holds one recipe component, with its code, description and quantity, and converts it to and from
 * a RecipeItem XML fragment. Code and description pass through Utility.translateSpecial when
 * written and Utility.insertSpecial when read, while quantity is written as plain text.
 */
package QuasaLix;

import AccuServerBase.Utility;

import java.io.Serializable;

public class DisplayRecipeItem implements Serializable {
    
    public String itemCode = "";
    public String description = "";
    public float quantity = 0;
    
    
    public DisplayRecipeItem() {
        
    }  
       
    
    public DisplayRecipeItem(String xItemCode, String xDescription, float xQuantity) {
        description = xDescription;
        itemCode = xItemCode;
        quantity = xQuantity;
    }
    
    public String toXml() {
        
        StringBuilder recipeItemsXml = new StringBuilder();
        
        recipeItemsXml.append("<RecipeItem>\r\n");
        recipeItemsXml.append("  <Code>" + Utility.translateSpecial(itemCode) + "</Code>\r\n");
        recipeItemsXml.append("  <Description>" + Utility.translateSpecial(description) + "</Description>\r\n");
        // Float concatenation gives a decimal form, so a quantity of 2 is written as 2.0.
        recipeItemsXml.append("  <Quantity>" + quantity +"</Quantity>\r\n");
        recipeItemsXml.append("</RecipeItem>\r\n");        
        
        return recipeItemsXml.toString();
    }
    
    public DisplayRecipeItem(String xml) {        
        itemCode = Utility.insertSpecial(Utility.getElement("Code", xml));
        description = Utility.insertSpecial(Utility.getElement("Description", xml));
        // Read as a double and narrowed to fit the float field.
        quantity = (float)Utility.getDoubleElement("Quantity", xml);
    }
}
