/*
 * Round-trips Customer and DeliveryAddress through XML and JSON. Two helpers build filled records,
 * and each test writes one, reads it back and compares fields and, for XML, the whole text. JSON
 * is read both from JSONString text and from a JSONObject, and both must give the same fields.
 */
package QuasaLix;

import static org.junit.Assert.*;

import org.json.JSONObject;
import org.junit.Test;

public class CustomerTest {

    /**
     * The id is worked into the description and the street, so addresses in one list can be told
     * apart: id 2 gives a description and a street that both contain 2.
     */
    static DeliveryAddress address(int id, String city) {
        DeliveryAddress address = new DeliveryAddress();
        address.id = id;
        address.code = "C1";
        address.description = "Home " + id;
        address.address1 = id + " Main St";
        address.city = city;
        address.zip = "12345";
        return address;
    }

    static Customer customer() {
        Customer customer = new Customer();
        customer.code = "C1";
        customer.first = "Ann";
        customer.last = "Lee";
        customer.city = "Springfield";
        customer.email = "ann@example.com";
        customer.taxable = true;
        customer.priceLevel = 2;
        customer.creditLimit = 500.0;
        customer.balance = 12.34567;
        customer.accountingRef = "AR-1";
        return customer;
    }

    @Test
    public void customerXmlRoundTripWithDeliveryAddresses() throws Exception {
        Customer customer = customer();
        customer.companyName = "Lee & <Sons>";
        customer.deliveryAddresses = new java.util.Vector();
        customer.deliveryAddresses.add(address(1, "Shelbyville"));
        customer.deliveryAddresses.add(address(2, "Ogdenville"));
        Customer read = new Customer(customer.toXml());
        // A standard parser must see the original name, so & and < have to be escaped in the
        // written text.
        assertEquals("Lee & <Sons>", ReadingRulesTest.parsed(customer.toXml(), "CompanyName"));
        assertEquals("Lee & <Sons>", read.companyName);
        assertEquals("Lee", read.last);
        assertEquals("Springfield", read.city);
        assertTrue(read.taxable);
        // XML keeps balance to four places: 12.34567 comes back as 12.3457, while the JSON test
        // below expects it exact.
        assertEquals(12.3457, read.balance, 0);
        assertEquals("AR-1", read.accountingRef);
        assertEquals(2, read.deliveryAddresses.size());
        assertEquals("Ogdenville", ((DeliveryAddress) read.deliveryAddresses.get(1)).city);
        assertEquals(customer.toXml(), read.toXml());

        // isSame is expected to ignore a changed first name but not a changed last name.
        assertTrue(read.isSame(customer));
        read.first = "Anne";
        assertTrue(read.isSame(customer));
        read.last = "Li";
        assertFalse(read.isSame(customer));
    }

    @Test
    public void customerJsonRoundTrip() {
        JSONObject json = customer().toJson();
        for (Customer read : new Customer[] {new Customer(new JSONString(json.toString())), new Customer(json)}) {
            assertEquals("C1", read.code);
            assertEquals("Lee", read.last);
            assertEquals("ann@example.com", read.email);
            assertTrue(read.taxable);
            // The fixture never sets isActive, yet it must read back true.
            assertTrue(read.isActive);
            assertEquals(2, read.priceLevel);
            assertEquals(12.34567, read.balance, 0);
            assertEquals("AR-1", read.accountingRef);
        }
    }

    @Test
    public void deliveryAddressXmlAndJsonRoundTrips() {
        DeliveryAddress address = address(3, "Capital City");
        DeliveryAddress read = new DeliveryAddress(address.toXml());
        assertEquals(address.toXml(), read.toXml());
        assertEquals("Home 3", read.description);

        JSONObject json = address.toJson();
        // Both JSON inputs must give the same fields, including the integer id.
        for (DeliveryAddress fromJson : new DeliveryAddress[] {new DeliveryAddress(new JSONString(json.toString())), new DeliveryAddress(json)}) {
            assertEquals(3, fromJson.id);
            assertEquals("C1", fromJson.code);
            assertEquals("3 Main St", fromJson.address1);
            assertEquals("Capital City", fromJson.city);
            assertEquals("12345", fromJson.zip);
        }
    }
}
