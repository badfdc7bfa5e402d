/*
 * Builds a kitchen display order and a display printer, writes them to XML (and the printer also
 * to JSON), then reads them back. It checks the fields and that the written text comes back
 * unchanged.
 */
package QuasaLix;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class KitchenDisplayTest {

    @Test
    public void displayOrderXmlRoundTrip() throws Exception {
        DisplayItem burger = new DisplayItem("BURGER", "Burger", 2f, "Grill");
        // One call with CRLF-separated text must come back as two separate choices in the same
        // order.
        burger.addChoice("No onion\r\nExtra cheese");
        // Only the burger is carry-out, so after reading, the salad must still be false.
        burger.setCarryOut();
        DisplayItem salad = new DisplayItem("SALAD", "Salad", 1.5f, "Cold");
        // The description holds entities: a standard parser must read the text as set, and the
        // read copy must hold it unescaped.
        salad.recipeItems.add(new DisplayRecipeItem("LETTUCE", "Lettuce & <herbs>", 0.25f));
        ArrayList items = new ArrayList(Arrays.asList(burger, salad));
        DisplayOrder order = new DisplayOrder(42, items, "Ann", "Rush", true, 3);
        order.setServer("bob");
        order.setUserGroup("Kitchen");
        order.fireOrder = true;

        DisplayOrder read = new DisplayOrder(order.toXml());
        assertEquals(42, read.number);
        assertEquals("Ann", read.name);
        assertEquals("bob", read.server);
        assertEquals("Kitchen", read.userGroup);
        assertTrue(read.carryOutOrder);
        assertTrue(read.fireOrder);
        assertEquals(3, read.guestCount);
        assertEquals(2, read.items.size());
        DisplayItem readBurger = (DisplayItem) read.items.get(0);
        assertEquals("Grill", readBurger.itemType);
        assertEquals(Arrays.asList("No onion", "Extra cheese"), readBurger.choices);
        assertTrue(readBurger.carryOut);
        // An item with no recipe items must read back with an empty list, not null, since isEmpty
        // is called on it.
        assertTrue(readBurger.recipeItems.isEmpty());
        DisplayItem readSalad = (DisplayItem) read.items.get(1);
        assertEquals("SALAD", readSalad.itemCode);
        assertEquals(1.5f, readSalad.quantity, 0);
        assertFalse(readSalad.carryOut);
        assertEquals(1, readSalad.recipeItems.size());
        DisplayRecipeItem lettuce = (DisplayRecipeItem) readSalad.recipeItems.get(0);
        assertEquals("LETTUCE", lettuce.itemCode);
        assertEquals(0.25f, lettuce.quantity, 0);
        assertEquals("Lettuce & <herbs>", lettuce.description);
        assertEquals("Lettuce & <herbs>", ReadingRulesTest.parsed(lettuce.toXml(), "Description"));
        // Written, read and written again, the order text must be identical.
        assertEquals(order.toXml(), read.toXml());
    }

    @Test
    public void displayPrinterXmlJsonAndExcludeGroups() {
        DisplayPrinter printer = new DisplayPrinter();
        printer.name = "Grill";
        printer.address = "printer-1";
        printer.isMonitor = true;
        printer.pageWidth = 800;
        printer.itemTypes.addAll(Arrays.asList("Grill", "Fryer"));
        printer.tills.add("Till1");
        // Each call appends a group, joined with ||: A then B gives A||B.
        printer.setExcludeGroup("A");
        printer.setExcludeGroup("B");
        assertEquals("A||B", printer.excludeGroup);

        DisplayPrinter read = new DisplayPrinter(printer.toXml(), true);
        assertEquals(printer.toXml(), read.toXml());
        assertEquals(Arrays.asList("Grill", "Fryer"), read.itemTypes);
        assertEquals(Arrays.asList("Till1"), read.tills);
        assertEquals("A||B", read.excludeGroup);

        // The JSON is built from the copy read from XML, so the lists and exclude groups must
        // survive both conversions.
        DisplayPrinter fromJson = new DisplayPrinter(new JSONString(read.toJson().toString()));
        assertEquals("Grill", fromJson.name);
        assertEquals("printer-1", fromJson.address);
        assertTrue(fromJson.isMonitor);
        assertEquals(800, fromJson.pageWidth);
        assertEquals(Arrays.asList("Grill", "Fryer"), fromJson.itemTypes);
        assertEquals(Arrays.asList("Till1"), fromJson.tills);
        assertEquals("A||B", fromJson.excludeGroup);

        // A printer made from a name alone must still write a tills array, even an empty one,
        // because getJSONArray throws JSONException when the key is absent.
        assertEquals(0, new DisplayPrinter("Bar").toJson().getJSONArray("tills").length());
    }
}
