/*
 * Gives access to MaxUrnVersionPerClasstype rows: a factory for new unsaved instances and a
 * single-row lookup by hcssClassType through an exact-match criteria query. The lookup turns a
 * null argument, no row and several rows into distinct outcomes, so callers must handle null as
 * well as both exceptions.
 */
package esac.archive.ehsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ehsa.persistence.dao.IMaxUrnVersionPerClasstypeDAO;
import esac.archive.ehsa.persistence.model.MaxUrnVersionPerClasstype;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * DAO for MaxUrnVersionPerClasstype rows, looked up by class type.
 */
public class MaxUrnVersionPerClasstypeDAOImpl extends AbstractHibernateDAOImpl implements
		IMaxUrnVersionPerClasstypeDAO {

    private static Log log = LogFactory.getLog(MaxUrnVersionPerClasstypeDAOImpl.class);

	public Class <MaxUrnVersionPerClasstype> getPersistentClass() {
		return MaxUrnVersionPerClasstype.class;
	}

	/**
	 * The new instance carries no oid; it becomes a row only once a caller saves it.
	 */
	public final MaxUrnVersionPerClasstype getEmptyMaxUrnVersionPerClasstype() {
		log.debug("Into MaxUrnVersionPerClasstypeDAOImpl.getEmptyMaxUrnVersionPerClasstype");
		return (new MaxUrnVersionPerClasstype());
	}

	/**
	 * A null class type throws IllegalArgumentException. No match gives null, and two or more
	 * throw.
	 */
	public final MaxUrnVersionPerClasstype queryByHcssClassType(String hcssClassType) throws Exception {

		log.debug("Into MaxUrnVersionPerClasstypeDAOImpl.queryByHcssClassType("+hcssClassType+")");

		if (hcssClassType == null) {
			throw new IllegalArgumentException("MaxUrnVersionPerClasstypeDAOImpl.queryByHcssClassType ("+hcssClassType+") does not accept [null] as input");
		}

		DetachedCriteria criteria = DetachedCriteria.forClass(MaxUrnVersionPerClasstype.class);
		criteria.add(Restrictions.eq("hcssClassType", hcssClassType));

		List maxUrnVersionList = this.executeCriteriaQuery(criteria);

		// Null and empty results both return null, so a caller cannot tell them apart.
		if (maxUrnVersionList == null || maxUrnVersionList.size() == 0) {
			return null;
		} else if (maxUrnVersionList.size() > 1) {
			// More than one row for a class type breaks the one-row-per-type expectation and is
			// reported instead of guessing which row to use.
			throw new Exception("More than 1 result found for queryByHcssClassType("+hcssClassType+")");
		}
		else {
			return ((MaxUrnVersionPerClasstype) maxUrnVersionList.get(0));
		}
	}

}
