/*
 * An empty class marked deprecated, with no members and no state.
 */
package ads.mediation;

@Deprecated
public final class LegacyMarker {
}
