import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import QuasaLix.Order;

/**
 * Reads the order XML file named on the command line and prints the order back.
 */
public class OrderExample {

    public static void main(String[] args) throws Exception {
        // Reads the whole file as UTF-8 text; args[0] must name it, or the array access throws.
        String xml = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8);
        // With true the text is read as order XML; the tests show false takes it as a new order's
        // id instead.
        Order order = new Order(xml, true);
        System.out.println("Order " + order.orderId + ": " + order.lineItems.size() + " line items, "
                + order.tenderings.size() + " tenders");
        System.out.println(order.toXml());
    }
}
