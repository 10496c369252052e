/*
 * Looks up Instrument rows by exact name through a Hibernate criteria query, and otherwise relies
 * on the inherited DAO operations for the Instrument entity class.
 */
package esac.archive.ehsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ehsa.persistence.dao.IInstrumentDAO;
import esac.archive.ehsa.persistence.model.Instrument;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * DAO for Instrument rows, looked up by name.
 */
public class InstrumentDAOImpl extends AbstractHibernateDAOImpl implements
		IInstrumentDAO {

    private static Log log = LogFactory.getLog(InstrumentDAOImpl.class);

	public Class <Instrument> getPersistentClass() {
		return Instrument.class;
	}

	/**
	 * A null name throws IllegalArgumentException. No match gives null, and two or more throw.
	 */
	public final Instrument queryInstrumentByName(String name) throws Exception {

		log.debug("Into InstrumentDAOImpl.queryInstrumentByName("+name+")");

		// Checked before the criteria are built, so a null name never reaches the query.
		if (name == null) {
			throw new IllegalArgumentException("InstrumentDAOImpl.queryInstrumentByName ("+name+") does not accept [null] as input");
		}

		DetachedCriteria criteria = DetachedCriteria.forClass(Instrument.class);
		criteria.add(Restrictions.eq("name", name));

		List instrumentList = this.executeCriteriaQuery(criteria);

		// A null list from the query is handled like an empty one and yields null.
		if (instrumentList == null || instrumentList.size() == 0) {
			return null;
		} else if (instrumentList.size() > 1) {
			// Names are expected to be unique; a duplicate is raised as a checked Exception rather
			// than silently returning the first match.
			throw new Exception("More than 1 result found for queryInstrumentByName("+name+")");
		}
		else {
			return ((Instrument) instrumentList.get(0));
		}
	}

}
