/*
 * Holds one customer delivery address and converts it between XML, a JSON string wrapper and an
 * org.json JSONObject. Customer's XML constructor builds these from DeliveryAddress elements, and
 * Customer.toXml writes them back through toXml here. The JSON forms carry the address without its
 * description.
 */
package QuasaLix;

import AccuServerBase.Utility;


import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryAddress {

	public int id = 0;
	public String code = "";
	public String description = "";
	public String address1 = "";
	public String address2 = "";
	public String city = "";
	public String state = "";
	public String zip = "";
	public String country = "";
	
	public DeliveryAddress() {
		
	}
	
	/**
	 * Strings other than code pass through Utility.insertSpecial, matching the translateSpecial
	 * calls in toXml. The code comes from a CustomerCode tag, the same tag name Customer uses.
	 */
	public DeliveryAddress(String xml) {
		id = Utility.getIntElement("Id", xml);
		code = Utility.getElement("CustomerCode", xml);
		description = Utility.insertSpecial(Utility.getElement("Description", xml));
		address1 = Utility.insertSpecial(Utility.getElement("Address1", xml));
		address2 = Utility.insertSpecial(Utility.getElement("Address2", xml));
		city = Utility.insertSpecial(Utility.getElement("City", xml));
		state = Utility.insertSpecial(Utility.getElement("State", xml));
		zip = Utility.insertSpecial(Utility.getElement("Zip", xml));
		country = Utility.insertSpecial(Utility.getElement("Country", xml));
	}
	
	/**
	 * Uses the same element names the XML constructor reads, so a value written here reads back
	 * unchanged; code is written as stored, as the JSON constructors store it escaped already.
	 */
	public String toXml() {
		StringBuffer xml = new StringBuffer();
		xml.append("<DeliveryAddress>");
		xml.append("<Id>" + id + "</Id>");
		xml.append("<CustomerCode>" + code + "</CustomerCode>");
		xml.append("<Description>" + Utility.translateSpecial(description) + "</Description>");
		xml.append("<Address1>" + Utility.translateSpecial(address1) + "</Address1>");
		xml.append("<Address2>" + Utility.translateSpecial(address2) + "</Address2>");
		xml.append("<City>" + Utility.translateSpecial(city) + "</City>");
		xml.append("<State>" + Utility.translateSpecial(state) + "</State>");
		xml.append("<Zip>" + Utility.translateSpecial(zip) + "</Zip>");
		xml.append("<Country>" + Utility.translateSpecial(country) + "</Country>");
		xml.append("</DeliveryAddress>");
		return xml.toString();
	}
	
	/**
	 * Reads the same keys toJson writes. description is not read and stays empty, and only code
	 * goes through translateSpecial.
	 */
	public DeliveryAddress(JSONString jsonString) {
		String addressJson = jsonString.toString();
		id = Utility.getJSONInt(addressJson, "id");
		code = Utility.getJSONString(addressJson, "customerCode");
		code = Utility.translateSpecial(code);
		address1 = Utility.getJSONString(addressJson, "address1");
		address2 = Utility.getJSONString(addressJson, "address2");
		city = Utility.getJSONString(addressJson, "city");
		state = Utility.getJSONString(addressJson, "state");
		zip = Utility.getJSONString(addressJson, "zip");
		country = Utility.getJSONString(addressJson, "country");
	}

	/**
	 * A missing or unconvertible key throws JSONException, which is printed and stops parsing,
	 * leaving later fields at their defaults. For example, without "city", zip and country stay
	 * empty while id, code and both address lines are set. description is never read.
	 */
	public DeliveryAddress(JSONObject json) {
		try {
			id = json.getInt("id");
			code = json.getString("customerCode");
			code = Utility.translateSpecial(code);
			address1 = json.getString("address1");
			address2 = json.getString("address2");
			city = json.getString("city");
			state = json.getString("state");
			zip = json.getString("zip");
			country = json.getString("country");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * description is not written, so a round trip through toJson and a JSON constructor loses it.
	 */
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("id", id);
			jsonObject.put("customerCode", code);
			jsonObject.put("address1", address1);
			jsonObject.put("address2", address2);
			jsonObject.put("city", city);
			jsonObject.put("state", state);
			jsonObject.put("zip", zip);
			jsonObject.put("country", country);
		} catch (JSONException e) {}
		return jsonObject;
	}

}
