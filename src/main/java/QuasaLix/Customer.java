/*
 * Holds one customer record as public fields and converts it between three forms: XML text, a JSON
 * string wrapper and an org.json JSONObject. The XML constructor and toXml use the same element
 * names. Only the XML form carries the nested delivery addresses, which it builds and writes
 * through DeliveryAddress. The two JSON constructors read the keys that toJson writes, and pass
 * code through Utility.translateSpecial on the way in. isSame compares two records on a fixed
 * subset of fields rather than on all of them.
 */
package QuasaLix;

import AccuServerBase.Utility;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Vector;


import org.json.JSONException;
import org.json.JSONObject;

public class Customer {
	
	public boolean isActive = true;
	public String code = "";
	public String companyName = "";
	public String first = "";
	public String middle = "";
	public String last = "";
	public String address1 = "";
	public String address2 = "";
	public String city = "";
	public String state = "";
	public String zip = "";
	public String country = "";
	public String contact = "";
	public boolean taxable = false;
	public String email = "";
	public String phone = "";
	public String fax = "";
	public String terms = "";
	public String type = "";
	public int priceLevel = 0;
	public double creditLimit = 0;
	public double balance = 0;
	public double loyaltyBalance = 0.0;
	public String discountItemId = "";
	public double discountPercent = 0.0;
	public String taxCode = "";
	public String note = "";
	public String deliveryNotes = "";
	public boolean updated = false;
	public int dueDays = 0;
	public int discountDays = 0;
	public boolean uploaded = false;
	public boolean isComoCustomer = false;
	public String accountingRef = "";
	public String resaleNo = "";
	public String extendedData = "";
	public String networkId = "";
	public String taxId = "";
	/**
	 * Holds DeliveryAddress objects. It stays null unless the XML constructor runs, which always
	 * replaces it with a new Vector, even when the XML holds no addresses.
	 */
	public Vector deliveryAddresses = null;
	
	public Customer() {
		
	}
	
	/**
	 * Reads each field from the XML element with the matching tag. Every string except code goes
	 * through Utility.insertSpecial, the counterpart of the translateSpecial calls in toXml.
	 * Fields with no reader here, such as updated, keep their defaults.
	 */
	public Customer(String xml) {
		isActive = Utility.getBooleanElement("IsActive", xml);
		code = Utility.getElement("CustomerCode", xml);
		companyName = Utility.insertSpecial(Utility.getElement("CompanyName", xml));
		first = Utility.insertSpecial(Utility.getElement("First", xml));
		middle = Utility.insertSpecial(Utility.getElement("Middle", xml));
		last = Utility.insertSpecial(Utility.getElement("Last", xml));
		address1 = Utility.insertSpecial(Utility.getElement("Address1", xml));
		address2 = Utility.insertSpecial(Utility.getElement("Address2", xml));
		city = Utility.insertSpecial(Utility.getElement("City", xml));
		state = Utility.insertSpecial(Utility.getElement("State", xml));
		zip = Utility.insertSpecial(Utility.getElement("Zip", xml));
		country = Utility.insertSpecial(Utility.getElement("Country", xml));
		contact = Utility.insertSpecial(Utility.getElement("Contact", xml));
		taxable = Utility.getBooleanElement("CustomerTaxable", xml);
		email = Utility.insertSpecial(Utility.getElement("Email", xml));
		// Keeps email non-null, which the email.equals call in isSame relies on.
		if (email == null) {
			email = "";
		}
		phone = Utility.insertSpecial(Utility.getElement("Phone", xml));
		fax = Utility.insertSpecial(Utility.getElement("Fax", xml));
		terms = Utility.insertSpecial(Utility.getElement("Terms", xml));
		type = Utility.insertSpecial(Utility.getElement("CustomerType", xml));
		priceLevel = Utility.getIntElement("PriceLevel", xml);
		creditLimit = Utility.getDoubleElement("CreditLimit", xml);
		balance = Utility.getDoubleElement("CustomerBalance", xml);
		loyaltyBalance = Utility.getDoubleElement("LoyaltyBalance", xml);
		discountItemId = Utility.insertSpecial(Utility.getElement("DiscountItemId", xml));
		discountPercent = Utility.getDoubleElement("CustomerDiscountPercent", xml);
		taxCode = Utility.insertSpecial(Utility.getElement("CustomerTaxCode", xml));
		note = Utility.insertSpecial(Utility.getElement("Note", xml));
		deliveryNotes = Utility.insertSpecial(Utility.getElement("DeliveryNotes", xml));
		dueDays = Utility.getIntElement("DueDays", xml);
		discountDays = Utility.getIntElement("DiscountDays", xml);
		uploaded = Utility.getBooleanElement("Uploaded", xml);
		isComoCustomer = Utility.getBooleanElement("IsComoCustomer", xml);
		accountingRef = Utility.insertSpecial(Utility.getElement("AccountingRef", xml));
		resaleNo = Utility.insertSpecial(Utility.getElement("ResaleNo", xml));
		extendedData = Utility.insertSpecial(Utility.getElement("ExtendedData", xml));
		networkId = Utility.insertSpecial(Utility.getElement("NetworkId", xml));
		taxId = Utility.insertSpecial(Utility.getElement("TaxId", xml));
		// The addresses sit inside a DeliveryAddresses wrapper. Each DeliveryAddress child string
		// is parsed by DeliveryAddress's XML constructor and added in document order.
		String deliveryAddressesXml = Utility.getElement("DeliveryAddresses", xml);
		Vector deliveryAddressListXml = Utility.getElementList("DeliveryAddress", deliveryAddressesXml);
		int len = deliveryAddressListXml.size();
		deliveryAddresses = new Vector();
		for (int i = 0; i < len; i++) {
			String thisDeliveryAddressXml = (String)deliveryAddressListXml.get(i);
			DeliveryAddress thisDeliveryAddress = new DeliveryAddress(thisDeliveryAddressXml);
			deliveryAddresses.add(thisDeliveryAddress);
		}		
	}
	
	public String toXml() {
		// Used only for balance. It writes no grouping and at most four fraction digits, drops
		// trailing zeros, and Locale.ROOT keeps the point as the decimal separator whatever the
		// default locale. For example, 1234.56789 is written as 1234.5679 and -5.0 as -5.
		DecimalFormat decimal = new DecimalFormat("####0.####;-####0.####", DecimalFormatSymbols.getInstance(Locale.ROOT));
		StringBuffer xml = new StringBuffer();
		xml.append("<Customer>");
		xml.append("<IsActive>" + isActive + "</IsActive>");
		// Values are escaped, except code: the JSON constructors store it escaped already.
		xml.append("<CustomerCode>" + code + "</CustomerCode>");
		xml.append("<CompanyName>" + Utility.translateSpecial(companyName) + "</CompanyName>");
		xml.append("<First>" + Utility.translateSpecial(first) + "</First>");
		xml.append("<Middle>" + Utility.translateSpecial(middle) + "</Middle>");
		xml.append("<Last>" + Utility.translateSpecial(last) + "</Last>");
		xml.append("<Address1>" + Utility.translateSpecial(address1) + "</Address1>");
		xml.append("<Address2>" + Utility.translateSpecial(address2) + "</Address2>");
		xml.append("<City>" + Utility.translateSpecial(city) + "</City>");
		xml.append("<State>" + Utility.translateSpecial(state) + "</State>");
		xml.append("<Zip>" + Utility.translateSpecial(zip) + "</Zip>");
		xml.append("<Country>" + Utility.translateSpecial(country) + "</Country>");
		xml.append("<Contact>" + Utility.translateSpecial(contact) + "</Contact>");
		xml.append("<CustomerTaxable>" + taxable + "</CustomerTaxable>");
		// This sets the field rather than a local, so serializing also replaces a null email on
		// the object itself.
		if (email == null) {
			email = "";
		}
		xml.append("<Email>" + Utility.translateSpecial(email) + "</Email>");
		xml.append("<Phone>" + Utility.translateSpecial(phone) + "</Phone>");
		xml.append("<Fax>" + Utility.translateSpecial(fax) + "</Fax>");
		xml.append("<Terms>" + Utility.translateSpecial(terms) + "</Terms>");
		xml.append("<CustomerType>" + Utility.translateSpecial(type) + "</CustomerType>");
		xml.append("<PriceLevel>" + priceLevel + "</PriceLevel>");
		// creditLimit, loyaltyBalance and discountPercent use Double's default text, not the
		// formatter, so 10000000.0 is written as 1.0E7 and 5.0 as 5.0.
		xml.append("<CreditLimit>" + creditLimit + "</CreditLimit>");
		xml.append("<CustomerBalance>" + decimal.format(balance) + "</CustomerBalance>");
		xml.append("<LoyaltyBalance>" + loyaltyBalance + "</LoyaltyBalance>");
		xml.append("<DiscountItemId>" + Utility.translateSpecial(discountItemId) + "</DiscountItemId>");
		xml.append("<CustomerDiscountPercent>" + discountPercent + "</CustomerDiscountPercent>");
		xml.append("<CustomerTaxCode>" + Utility.translateSpecial(taxCode) + "</CustomerTaxCode>");
		xml.append("<Note>" + Utility.translateSpecial(note) + "</Note>");
		xml.append("<DeliveryNotes>" + Utility.translateSpecial(deliveryNotes) + "</DeliveryNotes>");
		xml.append("<DueDays>" + dueDays + "</DueDays>");
		xml.append("<DiscountDays>" + discountDays + "</DiscountDays>");
		xml.append("<Uploaded>" + uploaded + "</Uploaded>");
		xml.append("<IsComoCustomer>" + isComoCustomer + "</IsComoCustomer>");
		xml.append("<AccountingRef>" + Utility.translateSpecial(accountingRef) + "</AccountingRef>");
		xml.append("<ResaleNo>" + Utility.translateSpecial(resaleNo) + "</ResaleNo>");		
		xml.append("<ExtendedData>" + Utility.translateSpecial(extendedData) + "</ExtendedData>");
		xml.append("<NetworkId>" + Utility.translateSpecial(networkId) + "</NetworkId>");
		xml.append("<TaxId>" + Utility.translateSpecial(taxId) + "</TaxId>");
		int len = 0;
		// The wrapper element is written only when there is at least one address; a null or empty
		// list leaves DeliveryAddresses out entirely.
		if (deliveryAddresses != null && deliveryAddresses.size() > 0) {
			len = deliveryAddresses.size();
			xml.append("<DeliveryAddresses>");
			for (int i = 0; i < len; i++) {
				DeliveryAddress thisDeliveryAddress = (DeliveryAddress)deliveryAddresses.get(i);
				xml.append(thisDeliveryAddress.toXml());
			}
			xml.append("</DeliveryAddresses>");
		}
		xml.append("</Customer>");
		return xml.toString();
	}
	
	/**
	 * Returns false for null or for any object whose runtime class differs, so a subclass instance
	 * never matches. Otherwise only the listed fields are compared; first, country, terms,
	 * balance, loyaltyBalance, the discount fields and the delivery addresses do not affect the
	 * result. Each string field on this object must be non-null, or its equals call throws
	 * NullPointerException; a null on the other side just yields false. creditLimit is compared
	 * with ==, so two NaN limits are unequal.
	 */
	public boolean isSame(Object obj) {
		boolean result = false;
		if (obj == null || obj.getClass() != this.getClass()) {
			return result;
		}
		result = this.code.equals(((Customer)obj).code) &&
				this.companyName.equals(((Customer)obj).companyName) &&
				this.middle.equals(((Customer)obj).middle) &&
				this.last.equals(((Customer)obj).last) &&
				this.address1.equals(((Customer)obj).address1) &&
				this.address2.equals(((Customer)obj).address2) &&
				this.city.equals(((Customer)obj).city) &&
				this.state.equals(((Customer)obj).state) &&
				this.zip.equals(((Customer)obj).zip) &&
				this.contact.equals(((Customer)obj).contact) &&
				this.taxable == ((Customer)obj).taxable &&
				this.email.equals(((Customer)obj).email) &&
				this.phone.equals(((Customer)obj).phone) &&
				this.fax.equals(((Customer)obj).fax) &&
				this.type.equals(((Customer)obj).type) &&
				this.priceLevel == ((Customer)obj).priceLevel &&
				this.creditLimit == ((Customer)obj).creditLimit &&
				this.note.equals(((Customer)obj).note) &&
				this.deliveryNotes.equals(((Customer)obj).deliveryNotes);
		return result;
	}

	/**
	 * Reads fields from the wrapper's toString text through Utility's JSON getters, using the same
	 * keys as toJson, and passes only code through translateSpecial. deliveryAddresses,
	 * extendedData and networkId are not read, so they keep their defaults of null, empty and
	 * empty.
	 */
	public Customer(JSONString jsonString) {
		String customerJson = jsonString.toString();
		code = Utility.getJSONString(customerJson, "id");
		code = Utility.translateSpecial(code);
		companyName = Utility.getJSONString(jsonString.toString(), "companyName");
		first = Utility.getJSONString(customerJson, "first");
		middle = Utility.getJSONString(customerJson, "middle");
		last = Utility.getJSONString(customerJson, "last");
		address1 = Utility.getJSONString(customerJson, "address1");
		address2 = Utility.getJSONString(customerJson, "address2");
		city = Utility.getJSONString(customerJson, "city");
		state = Utility.getJSONString(customerJson, "state");
		zip = Utility.getJSONString(customerJson, "zip");
		country = Utility.getJSONString(customerJson, "country");
		contact = Utility.getJSONString(customerJson, "contact");
		taxable = Utility.getJSONBoolean(customerJson, "taxable");
		if (email == null) {
			email = "";
		}
		email = Utility.getJSONString(customerJson, "email");
		phone = Utility.getJSONString(customerJson, "phone");
		fax = Utility.getJSONString(customerJson, "fax");
		terms = Utility.getJSONString(customerJson, "terms");
		type = Utility.getJSONString(customerJson, "type");
		priceLevel = Utility.getJSONInt(customerJson, "priceLevel");
		creditLimit = Utility.getJSONDouble(customerJson, "creditLimit");
		balance = Utility.getJSONDouble(customerJson, "balance");
		loyaltyBalance = Utility.getJSONDouble(customerJson, "loyaltyBalance");
		discountItemId = Utility.getJSONString(customerJson, "discountItemId");
		discountPercent = Utility.getJSONDouble(customerJson, "discount");
		taxCode = Utility.getJSONString(customerJson, "taxCode");
		note = Utility.getJSONString(customerJson, "notes");
		deliveryNotes = Utility.getJSONString(customerJson, "deliveryNotes");
		dueDays = Utility.getJSONInt(customerJson, "dueDays");
		discountDays = Utility.getJSONInt(customerJson, "discountDays");
		uploaded = Utility.getJSONBoolean(customerJson, "uploaded");
		isComoCustomer = Utility.getJSONBoolean(customerJson, "isComoCustomer");
		accountingRef = Utility.getJSONString(customerJson, "accountingRef");
		resaleNo = Utility.getJSONString(customerJson, "resaleNo");
		isActive = Utility.getJSONBoolean(customerJson, "isActive");
		taxId = Utility.getJSONString(customerJson, "taxId");

	}

	/**
	 * The org.json getters throw JSONException on a missing key or a value they cannot convert,
	 * and the single catch ends parsing there. Fields read before the failing key keep their new
	 * values and the rest keep their defaults. For example, an object lacking "middle" sets
	 * isActive, code, companyName and first, and leaves everything after them at their defaults.
	 * As in the string constructor, only code goes through translateSpecial, and
	 * deliveryAddresses, extendedData and networkId are not read.
	 */
	public Customer(JSONObject json) {
		try {
			isActive = json.getBoolean("isActive");
			code = json.getString("id");
			code = Utility.translateSpecial(code);
			companyName = json.getString("companyName");
			first = json.getString("first");
			middle = json.getString("middle");
			last = json.getString("last");
			address1 = json.getString("address1");
			address2 = json.getString("address2");
			city = json.getString("city");
			state = json.getString("state");
			zip = json.getString("zip");
			country = json.getString("country");
			contact = json.getString("contact");
			taxable = json.getBoolean("taxable");
			email = json.getString("email");
			phone = json.getString("phone");
			fax = json.getString("fax");
			terms = json.getString("terms");
			type = json.getString("type");
			priceLevel = json.getInt("priceLevel");
			creditLimit = json.getDouble("creditLimit");
			balance = json.getDouble("balance");
			loyaltyBalance = json.getDouble("loyaltyBalance");
			discountItemId = json.getString("discountItemId");
			discountPercent = json.getDouble("discount");
			taxCode = json.getString("taxCode");
			note = json.getString("notes");
			deliveryNotes = json.getString("deliveryNotes");
			dueDays = json.getInt("dueDays");
			discountDays = json.getInt("discountDays");
			uploaded = json.getBoolean("uploaded");
			isComoCustomer = json.getBoolean("isComoCustomer");
			accountingRef = json.getString("accountingRef");
			resaleNo = json.getString("resaleNo");
			taxId = json.getString("taxId");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the keys the JSON constructors read, with code written as currently stored;
	 * deliveryAddresses, extendedData and networkId are left out. JSONObject.put throws on a NaN
	 * or infinite double, and the empty catch then returns an object holding only the keys put
	 * before that value.
	 */
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("isActive", isActive);
			jsonObject.put("id", code);
			jsonObject.put("companyName", companyName);
			jsonObject.put("first", first);
			jsonObject.put("middle", middle);
			jsonObject.put("last", last);
			jsonObject.put("address1", address1);
			jsonObject.put("address2", address2);
			jsonObject.put("city", city);
			jsonObject.put("state", state);
			jsonObject.put("zip", zip);
			jsonObject.put("country", country);
			jsonObject.put("contact", contact);
			jsonObject.put("taxable", taxable);
			jsonObject.put("email", email);
			jsonObject.put("phone", phone);
			jsonObject.put("fax", fax);
			jsonObject.put("terms", terms);
			jsonObject.put("type", type);
			jsonObject.put("priceLevel", priceLevel);
			jsonObject.put("creditLimit", creditLimit);
			jsonObject.put("balance", balance);
			jsonObject.put("loyaltyBalance", loyaltyBalance);
			jsonObject.put("discountItemId", discountItemId);
			jsonObject.put("discount", discountPercent);
			jsonObject.put("taxCode", taxCode);
			jsonObject.put("notes", note);
			jsonObject.put("deliveryNotes", deliveryNotes);
			jsonObject.put("dueDays", dueDays);
			jsonObject.put("discountDays", discountDays);
			jsonObject.put("uploaded", uploaded);
			jsonObject.put("isComoCustomer", isComoCustomer);
			jsonObject.put("accountingRef", accountingRef);
			jsonObject.put("resaleNo", resaleNo);
			jsonObject.put("taxId", taxId);
		} catch (JSONException e) {}
		return jsonObject;
	}
}
