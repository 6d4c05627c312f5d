// Stand-in for ButterKnife's runtime (not served as a jar): what a binding returns to undo itself.
package butterknife;

public interface Unbinder {
    void unbind();

    Unbinder EMPTY = () -> { };
}
