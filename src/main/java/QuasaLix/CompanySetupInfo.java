/*
 * Carries one site's setup values, such as numbering counters, tax and account codes, service-fee
 * and round-up amounts, SMS settings and label flags, and moves them between positional arguments,
 * an XML document and a JSON form. Four constructors each fill a different subset of fields, and
 * any field a constructor skips keeps its declared default of zero, false or an empty string.
 * toXml writes the tags the XML constructor reads: strings go out through translateSpecial and
 * come back through insertSpecial, which makes XML the path that covers the most fields. The JSON
 * constructor uses its own key names and stores strings without either conversion.
 */
package QuasaLix;

import AccuServerBase.Utility;

public class CompanySetupInfo
{

    /**
     * Every constructor sets the counters and codes from here through serviceFeeLimit, except that
     * JSON skips useVat, archiveTime and the two last-number fields.
     */
    public int transactionNumber = 0;
    public int invoiceNumber = 0;
    public String salesTaxCode = "";
    public String tenderSummaryAcct = "";
    public String qbClassExports = "";
    public String siteName = "";
    public String country = "";
    /**
     * Not read from JSON, so an object built from JSON always has useVat false.
     */
    public boolean useVat = false;
    public double creditCardLimit = 0.0;
    /**
     * Like useVat, archiveTime, lastTransactionNumber and lastInvoiceNumber come only from the
     * positional or XML constructors.
     */
    public String archiveTime = "";
    public int lastTransactionNumber = 0;
    public int lastInvoiceNumber = 0;
    /**
     * Only the JSON constructor sets dayStartTime, from its "dayStart" key.
     */
    public int dayStartTime = 0;
    public double serviceFeeAmount = 0.0;
    public double serviceFeePercent = 0.0;
    public double serviceFeeLimit = 0.0;
    /**
     * Set by the second positional constructor, XML and JSON, but not the first positional one.
     */
    public String vatGlAccount = "";
    /**
     * returnNumber and the three invoice counters below are set only by the XML and JSON
     * constructors.
     */
    public int returnNumber = 0;
    public int invoiceAccount = 0;
    public int invoicePayment = 0;
    public int invoiceOrder = 0;
    /**
     * From credsOnFile through dineInLabels, the values come from the first positional
     * constructor, XML and JSON, but not the second positional one.
     */
    public boolean credsOnFile = false;
    public String orderReadySMSMessage = "";
    public String smsAuth1 = "";
    public String smsAuth2 = "";
    public String smsAuth3 = "";
    public String smsPhone = "";
    public double roundUpAmount1 = 0.0;
    public double roundUpAmount2 = 0.0;
    public double roundUpAmount3 = 0.0;
    public double roundUpAmount4 = 0.0;
    public boolean carryOutLabels = false;
    public boolean deliveryLabels = false;
    public boolean dineInLabels = false;
    /**
     * From here down, fields are set only by the XML constructor and, except timeZone, the JSON
     * constructor.
     */
    public int strongPswdCount = 0;
    public int nextAutoSku = 0;
    /**
     * timeZone has no JSON key, so only XML fills it.
     */
    public String timeZone = "";
    public double israelInvoiceThresholdAmount = 0.0;
    public double cashDiscountPercent = 0.0;
    public String accountingInvoicePrefix = "";
    public boolean useAccuPOSEmailAsSender = false;

    /**
     * Takes 28 values in field-declaration order; vatGlAccount, dayStartTime, the return and
     * invoice counters and every field from strongPswdCount on keep their defaults. Strings are
     * stored as given, with no insertSpecial.
     */
    public CompanySetupInfo(int transactionNumber, int invoiceNumber, String salesTaxCode, String tenderSummaryAcct, String qbClassExports, String siteName, String country, boolean useVat, double creditCardLimit, String archiveTime, int lastTransactionNumber, int lastInvoiceNumber, double serviceFeeAmount, double serviceFeePercent, double serviceFeeLimit, boolean credsOnFile, String orderReadySMSMessage, String smsAuth1, String smsAuth2, String smsAuth3, String smsPhone, double roundUpAmount1, double roundUpAmount2, double roundUpAmount3, double roundUpAmount4, boolean carryOutLabels, boolean deliveryLabels, boolean dineInLabels)
    {
        this.transactionNumber = transactionNumber;
        this.invoiceNumber = invoiceNumber;
        this.salesTaxCode = salesTaxCode;
        this.tenderSummaryAcct = tenderSummaryAcct;
        this.qbClassExports = qbClassExports;
        this.siteName = siteName;
        this.country = country;
        this.useVat = useVat;
        this.creditCardLimit = creditCardLimit;
        this.archiveTime = archiveTime;
        this.lastTransactionNumber = lastTransactionNumber;
        this.lastInvoiceNumber = lastInvoiceNumber;
        this.serviceFeeAmount = serviceFeeAmount;
        this.serviceFeePercent = serviceFeePercent;
        this.serviceFeeLimit = serviceFeeLimit;
        this.credsOnFile = credsOnFile;
        this.orderReadySMSMessage = orderReadySMSMessage;
        this.smsAuth1 = smsAuth1;
        this.smsAuth2 = smsAuth2;
        this.smsAuth3 = smsAuth3;
        this.smsPhone = smsPhone;
        this.roundUpAmount1 = roundUpAmount1;
        this.roundUpAmount2 = roundUpAmount2;
        this.roundUpAmount3 = roundUpAmount3;
        this.roundUpAmount4 = roundUpAmount4;
        this.carryOutLabels = carryOutLabels;
        this.deliveryLabels = deliveryLabels;
        this.dineInLabels = dineInLabels;
    }

    /**
     * Takes the 15 leading values plus vatGlAccount; the SMS, round-up, label and later fields
     * keep their defaults.
     */
    public CompanySetupInfo(int transactionNumber, int invoiceNumber, String salesTaxCode, String tenderSummaryAcct, String qbClassExports, String siteName, String country, boolean useVat, double creditCardLimit, String archiveTime, int lastTransactionNumber, int lastInvoiceNumber, double serviceFeeAmount, double serviceFeePercent, double serviceFeeLimit, String vatGlAccount)
    {
        this.transactionNumber = transactionNumber;
        this.invoiceNumber = invoiceNumber;
        this.salesTaxCode = salesTaxCode;
        this.tenderSummaryAcct = tenderSummaryAcct;
        this.qbClassExports = qbClassExports;
        this.siteName = siteName;
        this.country = country;
        this.useVat = useVat;
        this.creditCardLimit = creditCardLimit;
        this.archiveTime = archiveTime;
        this.lastTransactionNumber = lastTransactionNumber;
        this.lastInvoiceNumber = lastInvoiceNumber;
        this.serviceFeeAmount = serviceFeeAmount;
        this.serviceFeePercent = serviceFeePercent;
        this.serviceFeeLimit = serviceFeeLimit;
        this.vatGlAccount = vatGlAccount;
    }

    /**
     * Every element read here matches the tag toXml writes for it. dayStartTime is neither written
     * nor read.
     */
    public CompanySetupInfo(String xml)
    {
        transactionNumber = Utility.getIntElement("TransactionNumber", xml);
        invoiceNumber = Utility.getIntElement("InvoiceNumber", xml);
        // Each string element passes through insertSpecial, the counterpart of the
        // translateSpecial call toXml applies to the same field; numbers and booleans use the
        // typed getters.
        salesTaxCode = Utility.insertSpecial(Utility.getElement("SalesTaxCode", xml));
        tenderSummaryAcct = Utility.insertSpecial(Utility.getElement("TenderSummaryAcct", xml));
        qbClassExports = Utility.insertSpecial(Utility.getElement("QbClassExports", xml));
        siteName = Utility.insertSpecial(Utility.getElement("SiteName", xml));
        country = Utility.insertSpecial(Utility.getElement("Country", xml));
        useVat = Utility.getBooleanElement("UseVat", xml);
        creditCardLimit = Utility.getDoubleElement("CreditCardLimit", xml);
        archiveTime = Utility.insertSpecial(Utility.getElement("ArchiveTime", xml));
        lastTransactionNumber = Utility.getIntElement("LastTransactionNumber", xml);
        lastInvoiceNumber = Utility.getIntElement("LastInvoiceNumber", xml);
        serviceFeeAmount = Utility.getDoubleElement("ServiceFeeAmount", xml);
        serviceFeePercent = Utility.getDoubleElement("ServiceFeePercent", xml);
        serviceFeeLimit = Utility.getDoubleElement("ServiceFeeLimit", xml);
        vatGlAccount = Utility.insertSpecial(Utility.getElement("VatGlAccount", xml));
        returnNumber = Utility.getIntElement("ReturnNumber", xml);
        invoiceAccount = Utility.getIntElement("InvoiceAccount", xml);
        invoicePayment = Utility.getIntElement("InvoicePayment", xml);
        invoiceOrder = Utility.getIntElement("InvoiceOrder", xml);

        credsOnFile = Utility.getBooleanElement("CredsOnFile", xml);
        orderReadySMSMessage = Utility.insertSpecial(Utility.getElement("OrderReadySMSMessage", xml));
        smsAuth1 = Utility.insertSpecial(Utility.getElement("SmsAuth1", xml));
        smsAuth2 = Utility.insertSpecial(Utility.getElement("SmsAuth2", xml));
        smsAuth3 = Utility.insertSpecial(Utility.getElement("SmsAuth3", xml));
        smsPhone = Utility.insertSpecial(Utility.getElement("SmsPhone", xml));
        roundUpAmount1 = Utility.getDoubleElement("RoundUpAmount1", xml);
        roundUpAmount2 = Utility.getDoubleElement("RoundUpAmount2", xml);
        roundUpAmount3 = Utility.getDoubleElement("RoundUpAmount3", xml);
        roundUpAmount4 = Utility.getDoubleElement("RoundUpAmount4", xml);
        carryOutLabels = Utility.getBooleanElement("CarryOutLabels", xml);
        deliveryLabels = Utility.getBooleanElement("DeliveryLabels", xml);
        dineInLabels = Utility.getBooleanElement("DineInLabels", xml);
        // These last fields have no positional constructor, so XML and JSON are the only ways to
        // fill them from outside.
        strongPswdCount = Utility.getIntElement("StrongPswdCount", xml);
        nextAutoSku = Utility.getIntElement("NextAutoSku", xml);
        timeZone = Utility.insertSpecial(Utility.getElement("TimeZone", xml));
        israelInvoiceThresholdAmount = Utility.getDoubleElement("IsraelInvoiceThresholdAmount", xml);
        cashDiscountPercent = Utility.getDoubleElement("CashDiscountPercent", xml);
        accountingInvoicePrefix = Utility.insertSpecial(Utility.getElement("AccountingInvoicePrefix", xml));
        useAccuPOSEmailAsSender = Utility.getBooleanElement("UseAccuPOSEmailAsSender", xml);
    }

    /**
     * Each getter receives the full JSON text through jsonString.toString(); keys missing from the
     * text are left to the Utility getters' own handling.
     */
    public CompanySetupInfo(JSONString jsonString)
    {
        transactionNumber = Utility.getJSONInt(jsonString.toString(), "transactionNumber");
        invoiceNumber = Utility.getJSONInt(jsonString.toString(), "invoiceNumber");
        // Several keys differ from the field names: taxCode fills salesTaxCode, tenderSummary
        // fills tenderSummaryAcct and classSales fills qbClassExports.
        salesTaxCode = Utility.getJSONString(jsonString.toString(), "taxCode");
        tenderSummaryAcct = Utility.getJSONString(jsonString.toString(), "tenderSummary");
        qbClassExports = Utility.getJSONString(jsonString.toString(), "classSales");
        siteName = Utility.getJSONString(jsonString.toString(), "siteName");
        // slipLimit fills creditCardLimit and dayStart fills dayStartTime, so renaming a field
        // here does not change the key it reads.
        creditCardLimit = Utility.getJSONDouble(jsonString.toString(), "slipLimit");
        dayStartTime = Utility.getJSONInt(jsonString.toString(), "dayStart");
        country = Utility.getJSONString(jsonString.toString(), "country");
        serviceFeeAmount = Utility.getJSONDouble(jsonString.toString(), "serviceFeeAmount");
        serviceFeePercent = Utility.getJSONDouble(jsonString.toString(), "serviceFeePercent");
        serviceFeeLimit = Utility.getJSONDouble(jsonString.toString(), "serviceFeeLimit");
        vatGlAccount = Utility.getJSONString(jsonString.toString(), "vatGlAccount");
        returnNumber = Utility.getJSONInt(jsonString.toString(), "returnNumber");
        // These three keys start with a capital letter, unlike returnNumber just above; the lookup
        // uses the exact spelling given.
        invoiceAccount = Utility.getJSONInt(jsonString.toString(), "InvoiceAccount");
        invoicePayment = Utility.getJSONInt(jsonString.toString(), "InvoicePayment");
        invoiceOrder = Utility.getJSONInt(jsonString.toString(), "InvoiceOrder");

        credsOnFile = Utility.getJSONBoolean(jsonString.toString(), "credsOnFile");
        // The SMS keys are also capitalized, and the strings are stored exactly as returned, with
        // no insertSpecial step as in the XML path.
        orderReadySMSMessage = Utility.getJSONString(jsonString.toString(), "OrderReadySMSMessage");
        smsAuth1 = Utility.getJSONString(jsonString.toString(), "SmsAuth1");
        smsAuth2 = Utility.getJSONString(jsonString.toString(), "SmsAuth2");
        smsAuth3 = Utility.getJSONString(jsonString.toString(), "SmsAuth3");
        smsPhone = Utility.getJSONString(jsonString.toString(), "SmsPhone");
        roundUpAmount1 = Utility.getJSONDouble(jsonString.toString(), "roundUpAmount1");
        roundUpAmount2 = Utility.getJSONDouble(jsonString.toString(), "roundUpAmount2");
        roundUpAmount3 = Utility.getJSONDouble(jsonString.toString(), "roundUpAmount3");
        roundUpAmount4 = Utility.getJSONDouble(jsonString.toString(), "roundUpAmount4");
        carryOutLabels = Utility.getJSONBoolean(jsonString.toString(), "carryOutLabels");
        deliveryLabels = Utility.getJSONBoolean(jsonString.toString(), "deliveryLabels");
        dineInLabels = Utility.getJSONBoolean(jsonString.toString(), "dineInLabels");
        strongPswdCount = Utility.getJSONInt(jsonString.toString(), "strongPswdCount");
        nextAutoSku = Utility.getJSONInt(jsonString.toString(), "nextAutoSku");
        israelInvoiceThresholdAmount = Utility.getJSONDouble(jsonString.toString(), "IsraelInvoiceThresholdAmount");
        cashDiscountPercent = Utility.getJSONDouble(jsonString.toString(), "cashDiscountPercent");
        accountingInvoicePrefix = Utility.getJSONString(jsonString.toString(), "accountingInvoicePrefix");
        useAccuPOSEmailAsSender = Utility.getJSONBoolean(jsonString.toString(), "useAccuPOSEmailAsSender");
    }

    /**
     * Writes one CompanySetup element with no XML declaration and no whitespace between child
     * elements, in a fixed tag order.
     */
    public String toXml()
    {
        StringBuffer xml = new StringBuffer();
        xml.append("<CompanySetup>");
        xml.append("<TransactionNumber>" + transactionNumber + "</TransactionNumber>");
        xml.append("<InvoiceNumber>" + invoiceNumber + "</InvoiceNumber>");
        // Strings are escaped with translateSpecial so that the XML constructor's insertSpecial
        // can restore them.
        xml.append("<SalesTaxCode>" + Utility.translateSpecial(salesTaxCode) + "</SalesTaxCode>");
        xml.append("<TenderSummaryAcct>" + Utility.translateSpecial(tenderSummaryAcct) + "</TenderSummaryAcct>");
        xml.append("<QbClassExports>" + Utility.translateSpecial(qbClassExports) + "</QbClassExports>");
        xml.append("<SiteName>" + Utility.translateSpecial(siteName) + "</SiteName>");
        xml.append("<Country>" + Utility.translateSpecial(country) + "</Country>");
        // Booleans are written as "true" or "false" for getBooleanElement to read back.
        xml.append("<UseVat>" + useVat + "</UseVat>");
        // Doubles are concatenated with Double.toString rather than a fixed format, so 5.0 writes
        // "5.0" and 12500000.0 writes "1.25E7".
        xml.append("<CreditCardLimit>" + creditCardLimit + "</CreditCardLimit>");
        xml.append("<ArchiveTime>" + Utility.translateSpecial(archiveTime) + "</ArchiveTime>");
        xml.append("<LastTransactionNumber>" + lastTransactionNumber + "</LastTransactionNumber>");
        xml.append("<LastInvoiceNumber>" + lastInvoiceNumber + "</LastInvoiceNumber>");
        xml.append("<ServiceFeeAmount>" + serviceFeeAmount + "</ServiceFeeAmount>");
        xml.append("<ServiceFeePercent>" + serviceFeePercent + "</ServiceFeePercent>");
        xml.append("<ServiceFeeLimit>" + serviceFeeLimit + "</ServiceFeeLimit>");
        xml.append("<VatGlAccount>" + Utility.translateSpecial(vatGlAccount) + "</VatGlAccount>");
        xml.append("<ReturnNumber>" + returnNumber + "</ReturnNumber>");
        xml.append("<InvoiceAccount>" + invoiceAccount + "</InvoiceAccount>");
        xml.append("<InvoicePayment>" + invoicePayment + "</InvoicePayment>");
        xml.append("<InvoiceOrder>" + invoiceOrder + "</InvoiceOrder>");
        xml.append("<CredsOnFile>" + credsOnFile + "</CredsOnFile>");
        xml.append("<OrderReadySMSMessage>" + Utility.translateSpecial(orderReadySMSMessage) + "</OrderReadySMSMessage>");
        xml.append("<SmsAuth1>" + Utility.translateSpecial(smsAuth1) + "</SmsAuth1>");
        xml.append("<SmsAuth2>" + Utility.translateSpecial(smsAuth2) + "</SmsAuth2>");
        xml.append("<SmsAuth3>" + Utility.translateSpecial(smsAuth3) + "</SmsAuth3>");
        xml.append("<SmsPhone>" + Utility.translateSpecial(smsPhone) + "</SmsPhone>");
        xml.append("<RoundUpAmount1>" + roundUpAmount1 + "</RoundUpAmount1>");
        xml.append("<RoundUpAmount2>" + roundUpAmount2 + "</RoundUpAmount2>");
        xml.append("<RoundUpAmount3>" + roundUpAmount3 + "</RoundUpAmount3>");
        xml.append("<RoundUpAmount4>" + roundUpAmount4 + "</RoundUpAmount4>");
        xml.append("<CarryOutLabels>" + carryOutLabels + "</CarryOutLabels>");
        xml.append("<DeliveryLabels>" + deliveryLabels + "</DeliveryLabels>");
        xml.append("<DineInLabels>" + dineInLabels + "</DineInLabels>");
        xml.append("<StrongPswdCount>" + strongPswdCount + "</StrongPswdCount>");
        xml.append("<NextAutoSku>" + nextAutoSku + "</NextAutoSku>");
        xml.append("<TimeZone>" + Utility.translateSpecial(timeZone) + "</TimeZone>");
        xml.append("<IsraelInvoiceThresholdAmount>" + israelInvoiceThresholdAmount + "</IsraelInvoiceThresholdAmount>");
        xml.append("<CashDiscountPercent>" + cashDiscountPercent + "</CashDiscountPercent>");
        xml.append("<AccountingInvoicePrefix>" + Utility.translateSpecial(accountingInvoicePrefix) + "</AccountingInvoicePrefix>");
        xml.append("<UseAccuPOSEmailAsSender>" + useAccuPOSEmailAsSender + "</UseAccuPOSEmailAsSender>");

        xml.append("</CompanySetup>");
        return xml.toString();
    }

}
