/*
 * Holds a price column, price and quantity limits and a reprice flag, built from explicit values,
 * an XML fragment or a JSON string, and written back out as a <PricingSetup> XML element by toXml.
 */
package QuasaLix;

import AccuServerBase.Utility;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONString;

public class PricingSetup {
    
    public int priceColumn = 0;
    public double priceLimit = 0.00;
    public double quantityLimit = 0.0;
    public boolean repriceCheck = false;
    
    /**
     * The priceLevel argument is stored as priceColumn.
     */
    public PricingSetup(int priceLevel,
            double priceLimit,
            double quantityLimit,
            boolean repriceCheck
            ) {
        this.priceColumn = priceLevel;
        this.priceLimit = priceLimit;
        this.quantityLimit = quantityLimit;
        this.repriceCheck = repriceCheck;
    }
    
    public PricingSetup(String settingsXml) {
        priceColumn = Utility.getIntElement("PriceColumn", settingsXml);
        priceLimit = Utility.getDoubleElement("PriceLimit", settingsXml);
        quantityLimit = Utility.getDoubleElement("QuantityLimit", settingsXml);
        repriceCheck = Utility.getBooleanElement("RepriceCheck", settingsXml); 
    }
    
    /**
     * JSON uses other key names: defaultPrice feeds priceColumn and quantity feeds quantityLimit.
     * repriceCheck is not read and stays false, and each lookup reparses settings.toString().
     */
    public PricingSetup(JSONString settings) {
        priceColumn = Utility.getJSONInt(settings.toString(), "defaultPrice");
        priceLimit = Utility.getJSONDouble(settings.toString(), "priceLimit");
        quantityLimit = Utility.getJSONDouble(settings.toString(), "quantity");
    }
    
    public String toXml() {
        StringBuffer xml = new StringBuffer();
        // PriceLimit keeps two to four decimals with a dot separator: 1.5 becomes 1.50 and 1.23456
        // becomes 1.2346, while QuantityLimit uses plain double text such as 5.0.
        DecimalFormat decimal = new DecimalFormat("#######0.00##;-#######0.00##", DecimalFormatSymbols.getInstance(Locale.ROOT));
            xml.append("<PricingSetup>");
                xml.append("<PriceColumn>" + priceColumn + "</PriceColumn>");
                xml.append("<PriceLimit>" + decimal.format(priceLimit) + "</PriceLimit>");
                xml.append("<QuantityLimit>" + quantityLimit + "</QuantityLimit>");
                xml.append("<RepriceCheck>" + repriceCheck + "</RepriceCheck>");
            xml.append("</PricingSetup>");
        return xml.toString(); 
    }    
}
