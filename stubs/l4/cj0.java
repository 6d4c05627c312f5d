// Stand-in for an obfuscated ad SDK internal (not served): the owner of a report's parts.
package l4;

public class cj0 {
    public kn1 s;
    public vq1 r_2;
    public cn1 p;
    public sm1 q;
}
