/*
 * Intercepts each SQL string before Hibernate prepares it and replaces the custom function calls
 * with plain PostgreSQL text. onPrepareStatement loops, each time passing the SQL to the prepare
 * method for the first marker found, until none of the seven markers remain. Each prepare method
 * walks forward from the marker's opening parenthesis while counting nesting, finds the matching
 * close and any top-level comma, cuts out the arguments, builds replacement text from
 * DialectKeywords and swaps it in with String.replace. The access-check rewrites also make sure
 * their procedure's column appears in an existing group by clause. Malformed calls stop processing
 * with an IllegalStateException from throwError.
 */
package esac.archive.ehsa.persistence.dialect;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.EmptyInterceptor;
import org.hibernate.Interceptor;

/**
 * Rewrites the custom HQL functions registered by PostgreSQLExtendedDialect
 * into their PostgreSQL / pgSphere SQL equivalents.
 */
public class PostgreSQLExtendedInterceptor extends EmptyInterceptor implements Interceptor {

	private static final long serialVersionUID = -1842642240524151873L;

	private static Log log = LogFactory.getLog(PostgreSQLExtendedInterceptor.class);
	
	/**
	 * pgSphere type name written before the quoted coordinate pair in the distance rewrites.
	 */
	private static final String SPHERICAL_POINT = "spoint";
	
	public PostgreSQLExtendedInterceptor() {
		super();
	}
	
	public final String onPrepareStatement(String sql) {
		 
		log.debug("Into PostgreSQLExtendedInterceptor.onPrepareStatement(" + sql + ")");

		String outputSql = sql;
		
		// A null statement is passed through untouched rather than scanned.
		if( outputSql == null ) {
			return null;
		}
		
		boolean functionsInsideSql = true;
		
		// Each pass rewrites at least the first occurrence of one marker, so the loop ends only
		// once no marker text is left.
		while( functionsInsideSql ) {
			
			// Markers are tested in a fixed priority order; a rewritten statement is scanned again
			// from this first test.
			if( outputSql.contains(DialectKeywords.PRODUCT_HAS_ACCESS_FUNCTION_NAME	+ DialectKeywords.OPEN_EXPR_LIST) ) {
				
				outputSql = prepareProductHasAccessStatement(outputSql);
				
			} else if( outputSql.contains(DialectKeywords.ARCHIVED_OBSERVATION_HAS_ACCESS_FUNCTION_NAME	+ DialectKeywords.OPEN_EXPR_LIST) ) {

				// Tested before the plain observation marker because observation_has_access( is a
				// substring of archived_observation_has_access(; testing the plain one first would
				// match inside the archived call and leave the archived_ prefix dangling.
				outputSql = prepareArchivedObservationHasAccessStatement(outputSql);
				
			} else if( outputSql.contains(DialectKeywords.OBSERVATION_HAS_ACCESS_FUNCTION_NAME	+ DialectKeywords.OPEN_EXPR_LIST) ) {
				
				outputSql = prepareObservationHasAccessStatement(outputSql);
				
			} else if( outputSql.contains(DialectKeywords.CONTAINS_FUNCTION_NAME	+ DialectKeywords.OPEN_EXPR_LIST) ) {
				
				outputSql = preparePgSphereContainsStatement(outputSql);

			} else if( outputSql.contains(DialectKeywords.OVERLAPS_FUNCTION_NAME	+ DialectKeywords.OPEN_EXPR_LIST) ) {
				
				outputSql = preparePgSphereOverlapsStatement(outputSql);
				
			} else if( outputSql.contains(DialectKeywords.ARCHIVED_OBSERVATION_DISTANCE_FUNCTION_NAME	+ DialectKeywords.OPEN_EXPR_LIST) ) {
				
				// Tested before observation_distance( for the same substring reason as the
				// archived access check above.
				outputSql = preparePgSphereArchivedObservationDistanceEquatorialStatement(outputSql);

			} else if( outputSql.contains(DialectKeywords.OBSERVATION_DISTANCE_FUNCTION_NAME	+ DialectKeywords.OPEN_EXPR_LIST) ) {
				
				outputSql = preparePgSphereObservationDistanceEquatorialStatement(outputSql);
				
			} else {
				
				// No marker remains, so the statement is complete.
				functionsInsideSql = false;
				
			}
			
		}
		
		return outputSql;
		
	}



	/**
	 * Both distance functions produce the same operator text; they differ only in the marker being
	 * replaced.
	 */
	private final String preparePgSphereObservationDistanceEquatorialStatement(String sql) {
		
		log.debug("Into PostgreSQLExtendedInterceptor.preparePgSphereObservationDistanceEquatorialStatement(" + sql + ")");
		
		return prepareTwoParameterOperatorStatement(sql, DialectKeywords.OBSERVATION_DISTANCE_FUNCTION_NAME , DialectKeywords.PG_SPHERE_DISTANCE_OPERATOR );
		
	}

	private final String preparePgSphereArchivedObservationDistanceEquatorialStatement(String sql) {
		
		log.debug("Into PostgreSQLExtendedInterceptor.preparePgSphereArchivedObservationDistanceEquatorialStatement(" + sql + ")");
		
		return prepareTwoParameterOperatorStatement(sql, DialectKeywords.ARCHIVED_OBSERVATION_DISTANCE_FUNCTION_NAME , DialectKeywords.PG_SPHERE_DISTANCE_OPERATOR );
		
	}
	
	
	/**
	 * Rewrites the call, then ensures the procedure's hcss_urn argument column is grouped, since
	 * it now appears in the SQL.
	 */
	private String prepareProductHasAccessStatement(String sql) {

		log.debug("Into PostgreSQLExtendedInterceptor.prepareProductHasAccessStatement(" + sql + ")");
			
		String outputSql = prepareHasAccessStoredProcedureStatement(sql, DialectKeywords.PRODUCT_HAS_ACCESS_FUNCTION_NAME, DialectKeywords.PRODUCT_HAS_ACCESS_STORED_PROCEDURE );

		outputSql = addColumnToGroupBy(outputSql, DialectKeywords.PRODUCT_HAS_ACCESS_GROUP_BY_COLUMN );
		
		return outputSql;
	}

	
	/**
	 * Same two steps as the product check, using observation_id as both the procedure column and
	 * the grouping column.
	 */
	private String prepareObservationHasAccessStatement(String sql) {
		log.debug("Into PostgreSQLExtendedInterceptor.prepareObservationHasAccessStatement(" + sql + ")");
		
		String outputSql = prepareHasAccessStoredProcedureStatement(sql, DialectKeywords.OBSERVATION_HAS_ACCESS_FUNCTION_NAME, DialectKeywords.OBSERVATION_HAS_ACCESS_STORED_PROCEDURE );

		outputSql = addColumnToGroupBy(outputSql, DialectKeywords.OBSERVATION_HAS_ACCESS_GROUP_BY_COLUMN );
		
		return outputSql;
	}

	private String prepareArchivedObservationHasAccessStatement(String sql) {

		log.debug("Into PostgreSQLExtendedInterceptor.prepareArchivedObservationHasAccessStatement(" + sql + ")");
				
		String outputSql = prepareHasAccessStoredProcedureStatement(sql, DialectKeywords.ARCHIVED_OBSERVATION_HAS_ACCESS_FUNCTION_NAME, DialectKeywords.ARCHIVED_OBSERVATION_HAS_ACCESS_STORED_PROCEDURE );

		outputSql = addColumnToGroupBy(outputSql, DialectKeywords.ARCHIVED_OBSERVATION_HAS_ACCESS_GROUP_BY_COLUMN );
		
		return outputSql;

	}

	
	/**
	 * overlaps(a,b)=true becomes (a && b); the <>true form gets a leading not.
	 */
	private final String preparePgSphereOverlapsStatement(String sql) {
		log.debug("Into PostgreSQLExtendedInterceptor.preparePgSphereOverlapsStatement(" + sql + ")");

		return prepareTwoParameterBooleanOperatorStatement(sql, DialectKeywords.OVERLAPS_FUNCTION_NAME, DialectKeywords.PG_SPHERE_OVERLAPS_OPERATOR);
	}

	
	/**
	 * contains(a,b)=true becomes (a ~ b), using pgSphere's containment operator.
	 */
	private final String preparePgSphereContainsStatement(String sql) {
		log.debug("Into PostgreSQLExtendedInterceptor.preparePgSphereContainsStatement(" + sql + ")");

		return prepareTwoParameterBooleanOperatorStatement(sql, DialectKeywords.CONTAINS_FUNCTION_NAME, DialectKeywords.PG_SPHERE_CONTAINS_OPERATOR);
	}
	
	/**
	 * Replaces the first hqlOperator(...) call with sqlOperator + 'parameter' + ), so the single
	 * argument becomes a quoted string literal. For example, product_has_access(x) becomes
	 * hsa.user_has_access_to_product(hcss_urn,'x'). Nested parentheses inside the argument are
	 * kept whole.
	 */
	private String prepareHasAccessStoredProcedureStatement( String sql, String hqlOperator, String sqlOperator ) {
		
		log.debug("Into PostgreSQLExtendedInterceptor.prepareHasAccessStoredProcedureStatement(" + sql + "," + hqlOperator + "," + sqlOperator + ")");

		// Only the first occurrence is located; the caller's loop handles any later ones that
		// differ.
		int hasAccessStartIndex = sql.indexOf(hqlOperator + DialectKeywords.OPEN_EXPR_LIST);

		int operatorStringSize = hqlOperator.length() + DialectKeywords.OPEN_EXPR_LIST.length();
		
		int parenthesisToBeClosed = 0;
		int endOfOperatorIndex = 0;

		// Scanning starts just after the marker's opening parenthesis; depth counts parentheses
		// opened inside the argument.
		for (int i=hasAccessStartIndex + operatorStringSize; i<sql.length(); i++) {
			
			char	character = sql.charAt(i);
			
		    if( character == DialectKeywords.OPEN_EXPR_LIST.charAt(0) ) {
		    	
		    	parenthesisToBeClosed++;
		    	
		    } else if( character == DialectKeywords.CLOSE_EXPR_LIST.charAt(0) ) {

		    	// The first closing parenthesis at depth zero closes the function call itself.
		    	if( parenthesisToBeClosed == 0 ) {
		    		
		    		endOfOperatorIndex = i;
		    		break;
		    		
		    	} else {
			    	
			    	parenthesisToBeClosed--;
		    	}
		    	
		    }
		    
		}

		// Zero serves as the "not found" value, because a closing parenthesis can never sit at
		// index 0 after a marker.
		if( endOfOperatorIndex == 0 ) {
			throwError("expected " + hqlOperator + DialectKeywords.OPEN_EXPR_LIST + "?1" + DialectKeywords.CLOSE_EXPR_LIST);
		}
		
		 
		
		// Get the parameter
		String parameter  	= sql.substring(hasAccessStartIndex + operatorStringSize, endOfOperatorIndex );

		log.debug("Parameter [" + parameter + "]" );
		
		// A call with nothing between the parentheses, such as observation_has_access(), is
		// rejected.
		if( (parameter.length() == 0) ) {
			throwError("invalid parameters to " + hqlOperator + DialectKeywords.OPEN_EXPR_LIST + "?1"  + DialectKeywords.CLOSE_EXPR_LIST);
		}
		
		
		// Old text spans from the marker through its closing parenthesis inclusive.
		String oldSqlText = sql.substring( hasAccessStartIndex, endOfOperatorIndex + 1);
		
		String newSqlText = new StringBuilder()
									.append(sqlOperator)
									.append(DialectKeywords.SINGLE_QUOTES)
									.append(parameter)
									.append(DialectKeywords.SINGLE_QUOTES)
									.append(DialectKeywords.CLOSE_EXPR_LIST)
										.toString();
		
		log.debug("Replace [" + oldSqlText + "] with [" + newSqlText + "]" );
		// String.replace swaps every identical occurrence at once, so repeated identical calls are
		// all rewritten in one pass.
		String outputSql = sql.replace( oldSqlText, newSqlText );
		
		log.debug("Returning [" + outputSql + "]" );
		return outputSql;
		
	}
	
	/**
	 * Splits a two-argument call at its top-level comma and turns it into an infix pgSphere
	 * expression. The call must be followed immediately by =true or <>true, and that comparison is
	 * consumed as well. For example, contains(a,b)<>true becomes " not (a ~ b)".
	 */
	private final String prepareTwoParameterBooleanOperatorStatement( String sql, String hqlOperator, String sqlOperator ) {
		log.debug("Into PostgreSQLExtendedInterceptor.prepareTwoParameterBooleanOperatorStatement(" + sql + "," + hqlOperator + "," + sqlOperator + ")");

		int startOfOperatorIndex = sql.indexOf(hqlOperator + DialectKeywords.OPEN_EXPR_LIST);

		int operatorStringSize = hqlOperator.length() + DialectKeywords.OPEN_EXPR_LIST.length();
		
		int 	parenthesisToBeClosed = 0;
		int		endOfOperatorIndex 	  = 0;
		int		commaPosition		  = -1;
		
		for (int i=startOfOperatorIndex + operatorStringSize; i<sql.length(); i++) {
			
			char	character = sql.charAt(i);
			
		    if( character == DialectKeywords.OPEN_EXPR_LIST.charAt(0) ) {
		    	
		    	parenthesisToBeClosed++;
		    	
		    } else if( character == DialectKeywords.COMMA_CHARACTER.charAt(0) ) {

		    	// Only commas at depth zero separate the two arguments; with several such commas
		    	// the last one wins, so contains(a,b,c) splits into "a,b" and "c".
		    	if( parenthesisToBeClosed == 0 ) {
		    
		    		commaPosition = i;
		    		
		    	}
		    	
			} else if( character == DialectKeywords.CLOSE_EXPR_LIST.charAt(0) ) {

		    	if( parenthesisToBeClosed == 0 ) {
		    		
		    		endOfOperatorIndex = i;
		    		break;
		    		
		    	} else {
			    	
		    		parenthesisToBeClosed--;
		    		
		    	}
		    	
		    }
		    
		}

		// The substring starts at the closing parenthesis, so trim cannot remove anything before
		// it; =true or <>true must follow with no space in between.
		String restOfSqlSentence = sql.substring(endOfOperatorIndex).trim();
		log.debug("Look for true of false here![" + restOfSqlSentence+ "]" );
		
		// Look for boolean operator
		boolean trueStatement = true;
		if( restOfSqlSentence.startsWith(DialectKeywords.BOOLEAN_FALSE_OPERATOR) ) {

			trueStatement = false;
			
		} else if( restOfSqlSentence.startsWith(DialectKeywords.BOOLEAN_TRUE_OPERATOR )) {

			trueStatement = true;
			
		} else {
			
			// Neither comparison follows the call, so the statement is rejected.
			throwError("expected [" + hqlOperator + DialectKeywords.OPEN_EXPR_LIST  + "?1,?2" + DialectKeywords.BOOLEAN_TRUE_OPERATOR  + "] or " +  hqlOperator + DialectKeywords.OPEN_EXPR_LIST + "?1,?2" + DialectKeywords.BOOLEAN_FALSE_OPERATOR  + "]");
			
		}
		
		
		// Without a top-level comma there is no way to split the two parameters.
		if( commaPosition == -1 ) {
			throwError("expected ',' in " + hqlOperator + DialectKeywords.OPEN_EXPR_LIST + "?1" + DialectKeywords.COMMA_CHARACTER + "?2" + DialectKeywords.CLOSE_EXPR_LIST);
		}
		
		// Get the two parameters
		String firstParameter  	= sql.substring(startOfOperatorIndex + operatorStringSize, commaPosition );
		// For contains(s.area,p)=true the split gives "s.area" and "p".
		String secondParameter 	= sql.substring(commaPosition + 1, endOfOperatorIndex );
		
		log.debug("Parameters [" + firstParameter + "] [" + secondParameter + "]" );
		
		if( (firstParameter.length() == 0) || (secondParameter.length() == 0 ) ) {
			throwError("invalid parameters to " + hqlOperator + DialectKeywords.OPEN_EXPR_LIST + "?1" + DialectKeywords.COMMA_CHARACTER + "?2" + DialectKeywords.CLOSE_EXPR_LIST);
		}
		
		String oldSqlText;
		
		if( trueStatement ) {
			// The old text runs from the marker to the end of ")=true" or ")<>true", so the
			// comparison disappears together with the call.
			oldSqlText = sql.substring( startOfOperatorIndex, endOfOperatorIndex + DialectKeywords.BOOLEAN_TRUE_OPERATOR.length() );
		} else {
			oldSqlText = sql.substring( startOfOperatorIndex, endOfOperatorIndex + DialectKeywords.BOOLEAN_FALSE_OPERATOR.length() );
		}
	
		StringBuilder newSqlText = new StringBuilder();
			
		// Build the replacement statement
		if( !trueStatement ) {
			// A negated comparison is expressed by prefixing not to the parenthesised operator
			// expression.
			newSqlText.append(DialectKeywords.NOT_OPERATOR);
		}
		
		newSqlText
				.append(DialectKeywords.OPEN_EXPR_LIST)
				.append( firstParameter )
				.append( sqlOperator )
				.append( secondParameter )
				.append(DialectKeywords.CLOSE_EXPR_LIST);
	
		
		log.debug("Replace [" + oldSqlText + "] with [" + newSqlText + "]" );
		String outputSql = sql.replace( oldSqlText, newSqlText );
		
		log.debug("Returning [" + outputSql + "]" );
		return outputSql;

	}
	
	/**
	 * Converts name(ra,dec) into a distance expression against the position column. For example,
	 * observation_distance(10.5,20.1) becomes (position <-> spoint'(10.5d,20.1d)'), with each
	 * argument placed inside the quoted literal and given the degrees suffix. Unlike the boolean
	 * variant, no =true comparison is expected after the call.
	 */
	private final String prepareTwoParameterOperatorStatement( String sql, String hqlOperator, String sqlOperator ) {
		log.debug("Into PostgreSQLExtendedInterceptor.prepareTwoParameterOperatorStatement(" + sql + "," + hqlOperator + "," + sqlOperator + ")");

		int startOfOperatorIndex = sql.indexOf(hqlOperator + DialectKeywords.OPEN_EXPR_LIST);

		int operatorStringSize = hqlOperator.length() + DialectKeywords.OPEN_EXPR_LIST.length();
		
		int 	parenthesisToBeClosed = 0;
		int		endOfOperatorIndex 	  = 0;
		int		commaPosition		  = -1;
		
		for (int i=startOfOperatorIndex + operatorStringSize; i<sql.length(); i++) {
			
			char	character = sql.charAt(i);
			
		    if( character == DialectKeywords.OPEN_EXPR_LIST.charAt(0) ) {
		    	
		    	parenthesisToBeClosed++;
		    	
		    } else if( character == DialectKeywords.COMMA_CHARACTER.charAt(0) ) {

		    	if( parenthesisToBeClosed == 0 ) {
		    
		    		commaPosition = i;
		    		
		    	}
		    	
			} else if( character == DialectKeywords.CLOSE_EXPR_LIST.charAt(0) ) {

		    	if( parenthesisToBeClosed == 0 ) {
		    		
		    		endOfOperatorIndex = i;
		    		break;
		    		
		    	} else {
			    	
		    		parenthesisToBeClosed--;
		    		
		    	}
		    	
		    }
		    
		}

		// Zero means no closing parenthesis at depth zero was found after the marker.
		if( endOfOperatorIndex == 0 ) {
			throwError("expected " + hqlOperator + DialectKeywords.OPEN_EXPR_LIST + "?1" + DialectKeywords.COMMA_CHARACTER + "?2" + DialectKeywords.CLOSE_EXPR_LIST);
		}
		
		if( commaPosition == -1 ) {
			throwError("expected ',' in " + hqlOperator + DialectKeywords.OPEN_EXPR_LIST + "?1" + DialectKeywords.COMMA_CHARACTER + "?2" + DialectKeywords.CLOSE_EXPR_LIST);
		}
		
		// Get the two parameters
		String firstParameter  	= sql.substring(startOfOperatorIndex + operatorStringSize, commaPosition );
		String secondParameter 	= sql.substring(commaPosition + 1, endOfOperatorIndex );
		
		log.debug("Parameters [" + firstParameter + "] [" + secondParameter + "]" );
		
		if( (firstParameter.length() == 0) || (secondParameter.length() == 0 ) ) {
			throwError("invalid parameters to " + hqlOperator + DialectKeywords.OPEN_EXPR_LIST + "?1" + DialectKeywords.COMMA_CHARACTER + "?2" + DialectKeywords.CLOSE_EXPR_LIST);
		}
		
		
		// Old text covers only the call through its closing parenthesis, since nothing after it is
		// consumed.
		String oldSqlText = sql.substring( startOfOperatorIndex, endOfOperatorIndex + 1);
		
		// The arguments are copied verbatim into the literal text, so they must already be plain
		// numeric text for the literal to parse.
		String newSqlText = new StringBuilder()
									.append(DialectKeywords.OPEN_EXPR_LIST)
									.append(sqlOperator)
									.append(SPHERICAL_POINT)
									.append(DialectKeywords.SINGLE_QUOTES)
									.append(DialectKeywords.OPEN_EXPR_LIST)
									.append(firstParameter)
									.append(DialectKeywords.PG_SPHERE_DEGREES)
									.append(DialectKeywords.COMMA_CHARACTER)
									.append(secondParameter)
									.append(DialectKeywords.PG_SPHERE_DEGREES)
									.append(DialectKeywords.CLOSE_EXPR_LIST)
									.append(DialectKeywords.SINGLE_QUOTES)
									.append(DialectKeywords.CLOSE_EXPR_LIST)
										.toString();
		
		log.debug("Replace [" + oldSqlText + "] with [" + newSqlText + "]" );
		String outputSql = sql.replace( oldSqlText, newSqlText );
		
		log.debug("Returning [" + outputSql + "]" );
		return outputSql;
		
	}
	
	
	/**
	 * When a group by clause exists and columnName does not occur anywhere after it, the column is
	 * inserted first in the list. For example, " group by t.id" becomes " group by hcss_urn,
	 * t.id". Statements without a group by are returned unchanged.
	 */
	private String addColumnToGroupBy(String sql, String columnName) {
		
		String outputSql = sql;
		
		if( outputSql.contains(DialectKeywords.GROUP_BY) ) {
			
			int 	indexOfGroupBy 		= outputSql.indexOf(DialectKeywords.GROUP_BY);
			// The search runs from group by to the end of the statement, so a match in a later
			// clause, such as an order by, also counts as present.
			int		indexOfColumnName 	= outputSql.indexOf(columnName, indexOfGroupBy);
			
			if( indexOfColumnName == -1 ) {
			
				// Inserted right after " group by ", with a trailing comma to keep the existing
				// columns valid.
				outputSql = new StringBuilder(outputSql).insert(indexOfGroupBy + DialectKeywords.GROUP_BY.length(), columnName + ", ").toString();
				
			}
				
		}
						
		return outputSql;
		
	}
	
	
	/*
	 * Prevents overriding
	 */
	protected final void throwError(String message) {

		// Always throws, so the code after each throwError call in the prepare methods runs only
		// when that check passed.
		throw new IllegalStateException( message );
		
	}
	
}
