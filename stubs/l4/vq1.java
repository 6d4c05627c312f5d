// Stand-in for an obfuscated ad SDK internal (not served): a report builder; it builds none.
package l4;

public class vq1 {
    public Object b(cn1 spec, sm1 entry, boolean flag, String id, String response, Object d) {
        return null;
    }
}
