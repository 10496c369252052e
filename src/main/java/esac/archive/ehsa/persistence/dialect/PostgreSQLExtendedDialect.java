/*
 * Extends Hibernate's PostgreSQL dialect so HQL accepts the access-check, containment, overlap and
 * distance functions, with boolean or double result types. The templates emit plain function calls
 * in the generated SQL. The rewriting interceptor in this package then spots those calls by name
 * and turns them into stored-procedure calls or pgSphere operators.
 */
package esac.archive.ehsa.persistence.dialect;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Hibernate;
import org.hibernate.dialect.PostgreSQLDialect;
import org.hibernate.dialect.function.SQLFunctionTemplate;
import org.hibernate.dialect.function.StandardSQLFunction;

public class PostgreSQLExtendedDialect extends PostgreSQLDialect {

	private static Log log = LogFactory.getLog(PostgreSQLExtendedDialect.class);
	
	public PostgreSQLExtendedDialect() {

		log.debug("Loading PostgreSQLExtendedDialect()...");
		// SQLFunctionTemplate substitutes the HQL argument for ?1, so the SQL keeps the same
		// function name that the interceptor searches for.
		registerFunction(	DialectKeywords.PRODUCT_HAS_ACCESS_FUNCTION_NAME,
							new SQLFunctionTemplate(Hibernate.BOOLEAN, "product_has_access(?1)"));

		registerFunction(	DialectKeywords.OBSERVATION_HAS_ACCESS_FUNCTION_NAME,
							new SQLFunctionTemplate(Hibernate.BOOLEAN, "observation_has_access(?1)"));

		registerFunction(	DialectKeywords.ARCHIVED_OBSERVATION_HAS_ACCESS_FUNCTION_NAME,
				new SQLFunctionTemplate(Hibernate.BOOLEAN, "archived_observation_has_access(?1)"));

		// StandardSQLFunction renders name(arg1, arg2, ...) with all arguments, giving text like
		// contains(a, b) for the interceptor to split at its comma.
		registerFunction(	DialectKeywords.CONTAINS_FUNCTION_NAME,
							new StandardSQLFunction(DialectKeywords.CONTAINS_FUNCTION_NAME, Hibernate.BOOLEAN));	

		registerFunction(	DialectKeywords.OVERLAPS_FUNCTION_NAME,
							new StandardSQLFunction(DialectKeywords.OVERLAPS_FUNCTION_NAME, Hibernate.BOOLEAN));
		
		// Two arguments, filled into ?1 and ?2 as the coordinates the interceptor later wraps into
		// an spoint literal.
		registerFunction(	DialectKeywords.OBSERVATION_DISTANCE_FUNCTION_NAME,
				new SQLFunctionTemplate(Hibernate.DOUBLE, "observation_distance(?1,?2)"));
		
		registerFunction(	DialectKeywords.ARCHIVED_OBSERVATION_DISTANCE_FUNCTION_NAME,
				new SQLFunctionTemplate(Hibernate.DOUBLE, "archived_observation_distance(?1,?2)"));
		
	}
	
}
