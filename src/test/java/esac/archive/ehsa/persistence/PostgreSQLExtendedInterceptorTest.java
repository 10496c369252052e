/*
 * Passes hand-written SQL fragments straight to the interceptor's onPrepareStatement and compares
 * the rewritten text; no database is involved. The cases cover nested parentheses, the order in
 * which archived and plain function names are rewritten, and calls that must be rejected.
 */
package esac.archive.ehsa.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import esac.archive.ehsa.persistence.dialect.PostgreSQLExtendedInterceptor;

import org.junit.Test;

/**
 * The interceptor's parsing of the SQL that Hibernate renders.
 */
public class PostgreSQLExtendedInterceptorTest {

    private final PostgreSQLExtendedInterceptor interceptor = new PostgreSQLExtendedInterceptor();

    @Test
    public void splitsArgumentsOnlyAtTheOuterComma() {
        // Only the comma at depth zero splits the arguments; the second argument keeps its leading
        // space, which is why two spaces follow the ~ operator.
        assertEquals("where (f(a,b) ~  g(c,(d)))", interceptor.onPrepareStatement("where contains(f(a,b), g(c,(d)))=true"));
        // Each distance argument gets a d suffix, and both are wrapped in an spoint literal that
        // is compared to position with <->.
        assertEquals("order by (position <-> spoint'(abs(-1,2)d,3d)')",
                interceptor.onPrepareStatement("order by observation_distance(abs(-1,2),3)"));
        assertEquals("where hsa.user_has_access_to_product(hcss_urn,'f(u)')=true",
                interceptor.onPrepareStatement("where product_has_access(f(u))=true"));
    }

    @Test
    public void rewritesArchivedFormsBeforePlainOnes() {
        assertEquals("where hsa.user_has_access_to_observation(observation_id,'u')=true"
                + " and hsa.user_has_access_to_observation(observation_id,'v')=true",
                interceptor.onPrepareStatement("where archived_observation_has_access(u)=true and observation_has_access(v)=true"));
        assertEquals("order by (position <-> spoint'(1d,2d)'), (position <-> spoint'(3d,4d)')",
                interceptor.onPrepareStatement("order by archived_observation_distance(1,2), observation_distance(3,4)"));
    }

    @Test
    public void refusesMalformedCalls() {
        // Empty argument lists, an unclosed call, an empty argument, a boolean function without
        // =true, and a distance call with too few arguments. The SQL is also the assertion
        // message, so a failure names its case.
        for (String sql : new String[] { "where product_has_access()=true", "where observation_has_access(u",
                "where contains(,b)=true", "where overlaps(a,b)", "order by observation_distance(1)",
                "order by observation_distance(1,)" }) {
            assertThrows(sql, IllegalStateException.class, () -> interceptor.onPrepareStatement(sql));
        }
    }
}
