// Stand-in for an obfuscated ad SDK internal (not served): a source holding the value xt0 takes.
package l4;

public class ql2 {
    public Object e;
}
