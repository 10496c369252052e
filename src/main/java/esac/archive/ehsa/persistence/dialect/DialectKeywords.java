/*
 * Holds the string constants shared by the extended PostgreSQL dialect and its SQL-rewriting
 * interceptor. The function names are registered with Hibernate and then searched for in the
 * generated SQL. The stored-procedure prefixes, operators and punctuation are pieced together to
 * build the replacement text. The class cannot be instantiated, because its constructor always
 * throws.
 */
package esac.archive.ehsa.persistence.dialect;

public final class DialectKeywords {
	
	public static final String CONTAINS_FUNCTION_NAME					= "contains";
	public static final String OVERLAPS_FUNCTION_NAME					= "overlaps";

	public static final String PRODUCT_HAS_ACCESS_FUNCTION_NAME			= "product_has_access";
	
	/**
	 * Ends with an open parenthesis and a comma so the interceptor can append the quoted user
	 * parameter and the closing parenthesis; the call then reads
	 * hsa.user_has_access_to_product(hcss_urn,'x').
	 */
	public static final String PRODUCT_HAS_ACCESS_STORED_PROCEDURE		= "hsa.user_has_access_to_product(hcss_urn,";
	/**
	 * Column that the interceptor adds to an existing group by clause after rewriting a product
	 * access check.
	 */
	public static final String PRODUCT_HAS_ACCESS_GROUP_BY_COLUMN		= "hcss_urn";
	
	public static final String OBSERVATION_HAS_ACCESS_FUNCTION_NAME		= "observation_has_access";
	
	public static final String OBSERVATION_HAS_ACCESS_STORED_PROCEDURE	= "hsa.user_has_access_to_observation(observation_id,";
	public static final String OBSERVATION_HAS_ACCESS_GROUP_BY_COLUMN	= "observation_id";
	
	public static final String ARCHIVED_OBSERVATION_HAS_ACCESS_FUNCTION_NAME		= "archived_observation_has_access";
	
	/**
	 * Same procedure and column as the plain observation check; only the HQL function name that
	 * triggers it differs.
	 */
	public static final String ARCHIVED_OBSERVATION_HAS_ACCESS_STORED_PROCEDURE	= "hsa.user_has_access_to_observation(observation_id,";
	public static final String ARCHIVED_OBSERVATION_HAS_ACCESS_GROUP_BY_COLUMN	= "observation_id";
	
	public static final String OBSERVATION_DISTANCE_FUNCTION_NAME		= "observation_distance";
	public static final String ARCHIVED_OBSERVATION_DISTANCE_FUNCTION_NAME		= "archived_observation_distance";
	

	// Internal use
	public static final String OPEN_EXPR_LIST						= "(";
	/**
	 * The interceptor compares single characters, using charAt(0) of this and OPEN_EXPR_LIST, to
	 * track nesting depth.
	 */
	public static final String CLOSE_EXPR_LIST						= ")";
	
	public static final String PG_SPHERE_CONTAINS_OPERATOR				= " ~ ";
	public static final String PG_SPHERE_OVERLAPS_OPERATOR				= " && ";
	/**
	 * Placed after each coordinate inside a pgSphere spoint literal.
	 */
	public static final String PG_SPHERE_DEGREES						= "d";
	
	public static final String SINGLE_QUOTES						= "'";
	/**
	 * Includes the closing parenthesis because the interceptor matches this text starting at the
	 * function's closing parenthesis, as in contains(a,b)=true.
	 */
	public static final String BOOLEAN_TRUE_OPERATOR				= ")=true";
	public static final String BOOLEAN_FALSE_OPERATOR				= ")<>true";
	public static final String NOT_OPERATOR						= " not ";
	public static final String GROUP_BY							= " group by ";
	public static final String SPACE_CHARACTER						= " ";
	public static final String COMMA_CHARACTER						= ",";
	
	
	/**
	 * Left operand of the distance rewrite; the spoint literal is appended after it.
	 */
	public static final String PG_SPHERE_DISTANCE_OPERATOR				= "position <-> ";
	
	/**
	 * Always throws; combined with the final class, no instance can exist.
	 */
	protected DialectKeywords() {
		throw new UnsupportedOperationException();
	}
}
