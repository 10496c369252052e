package esac.archive.ehsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ehsa.persistence.dao.IObservationDAO;
import esac.archive.ehsa.persistence.model.Observation;

import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * DAO for Observation rows. One observation id may have several versions, of which one is active.
 */
public class ObservationDAOImpl extends AbstractHibernateDAOImpl implements
		IObservationDAO {

    private static Log log = LogFactory.getLog(ObservationDAOImpl.class);

	public Class <Observation> getPersistentClass() {
		return Observation.class;
	}

	public final Observation getEmptyObservation() {
		log.debug("Into ObservationDAOImpl.getEmptyObservation");
		return (new Observation());
	}

	/**
	 * A null id throws IllegalArgumentException. Returns every version of the observation, an
	 * empty list when there is none.
	 */
	public final List<Observation> queryObservationByObservationId(String observationId) throws Exception {

		log.debug("Into ObservationDAOImpl.queryObservationByObservationId("+observationId+")");

		if (observationId == null) {
			throw new IllegalArgumentException("ObservationDAOImpl.queryObservationByObservationId ("+observationId+") does not accept [null] as input");
		}

		DetachedCriteria criteria = DetachedCriteria.forClass(Observation.class);
		criteria.add(Restrictions.eq("observationId", observationId));

		return this.executeCriteriaQuery(criteria);
	}

	/**
	 * A null oid throws IllegalArgumentException. No match gives null, and two or more throw.
	 */
	public final Observation queryObservationByObservationOid(Integer oid) throws Exception {

		log.debug("Into ObservationDAOImpl.queryObservationByObservationOid("+oid+")");

		if (oid == null) {
			throw new IllegalArgumentException("ObservationDAOImpl.queryObservationByObservationOid ("+oid+") does not accept [null] as input");
		}

		DetachedCriteria criteria = DetachedCriteria.forClass(Observation.class);
		criteria.add(Restrictions.eq("observationOid", oid));

		List observationList = this.executeCriteriaQuery(criteria);

		if (observationList == null || observationList.size() == 0) {
			return null;
		} else if (observationList.size() > 1) {
			throw new Exception("More than 1 result found for queryObservationByObservationOid("+oid+")");
		}
		else {
			return ((Observation) observationList.get(0));
		}
	}

	/**
	 * Sets every active version of the observation inactive, and returns how many rows changed.
	 */
	public final int updatePreviousVersionsToInactive(String observationId) throws Exception {
		log.debug("Into ObservationDAOImpl.updatePreviousVersionsToInactive("+observationId+")");
		return getHibernateTemplate().bulkUpdate("update Observation set isActiveVersion = ?"
				+ " where observationId = ? and isActiveVersion = ?", false, observationId, true);
	}

	/**
	 * The OD numbers, each once, of the observations whose ingest ended in [fromDate, toDate].
	 */
	public final List<Long> SelectDistinctOdsIngestedByDate(Date fromDate, Date toDate) throws Exception {
		log.debug("Into ObservationDAOImpl.SelectDistinctOdsIngestedByDate("+fromDate+", "+toDate+")");
		return (List<Long>) getHibernateTemplate().find("select distinct o.odNumber from Observation o"
				+ " where o.ingestQueue.endDate between ? and ?", fromDate, toDate);
	}

	public final int SelectCountActiveObservations() throws Exception {
		log.debug("Into ObservationDAOImpl.SelectCountActiveObservations()");
		return ((Long) getHibernateTemplate().find("select count(*) from Observation where isActiveVersion = ?", true).get(0)).intValue();
	}

	public final int SelectCountAllObservations() throws Exception {
		log.debug("Into ObservationDAOImpl.SelectCountAllObservations()");
		return ((Long) this.executeHqlQuery("select count(*) from Observation").get(0)).intValue();
	}

}
