/*
 * Reads and updates IngestQueue rows through the Hibernate base class, using criteria queries for
 * the oid lookup and the date ranges, and HQL for the pending count. The obs and common
 * completed-by-date methods only fix the ingest type and delegate to one private criteria builder.
 * SelectActiveObsCompletedIngestsByDate instead queries Observation through its ingest queue link
 * and returns observation ids.
 */
package esac.archive.ehsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ehsa.persistence.dao.IIngestQueueDAO;
import esac.archive.ehsa.persistence.model.IngestQueue;

import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * DAO for IngestQueue rows. A row whose end date is null is still pending.
 */
public class IngestQueueDAOImpl extends AbstractHibernateDAOImpl implements
		IIngestQueueDAO {

    private static Log log = LogFactory.getLog(IngestQueueDAOImpl.class);

	public Class <IngestQueue> getPersistentClass() {
		return IngestQueue.class;
	}

	public final IngestQueue getEmptyIngestQueue() {
		log.debug("Into IngestQueueDAOImpl.getEmptyIngestQueue");
		return (new IngestQueue());
	}

	public final void updateObject(IngestQueue object) {
		log.debug("Into IngestQueueDAOImpl.updateObject("+object+")");
		this.update(object);
	}

	/**
	 * A null oid throws IllegalArgumentException. No match gives null, and two or more throw.
	 */
	public final IngestQueue queryByIngestQueueOID(Integer ingestQueueOId) throws Exception {

		log.debug("Into IngestQueueDAOImpl.queryByIngestQueueOID("+ingestQueueOId+")");

		if (ingestQueueOId == null) {
			throw new IllegalArgumentException("IngestQueueDAOImpl.queryByIngestQueueOID ("+ingestQueueOId+") does not accept [null] as input");
		}

		DetachedCriteria criteria = DetachedCriteria.forClass(IngestQueue.class);
		criteria.add(Restrictions.eq("ingestQueueOid", ingestQueueOId));

		// A null list from the base query is treated the same as an empty one.
		List ingestQueueList = this.executeCriteriaQuery(criteria);

		if (ingestQueueList == null || ingestQueueList.size() == 0) {
			return null;
		} else if (ingestQueueList.size() > 1) {
			// The oid is expected to be unique, so more than one row is reported as an error
			// instead of picking one.
			throw new Exception("More than 1 result found for queryByIngestQueueOID("+ingestQueueOId+")");
		}
		else {
			return ((IngestQueue) ingestQueueList.get(0));
		}
	}

	public final int getNumRequestPendingToIngest() throws Exception {
		log.debug("Into IngestQueueDAOImpl.getNumRequestPendingToIngest()");
		// An HQL count(*) yields a single Long row, so element 0 exists and is cast before being
		// narrowed to int.
		List countList = this.executeHqlQuery("select count(*) from IngestQueue where endDate is null");
		return ((Long) countList.get(0)).intValue();
	}

	public final List<IngestQueue> SelectObsCompletedIngestsByDate(Date fromDate, Date toDate) throws Exception {
		log.debug("Into IngestQueueDAOImpl.SelectObsCompletedIngestsByDate("+fromDate+", "+toDate+")");
		return selectCompletedIngestsByDate("obs", fromDate, toDate);
	}

	public final List<IngestQueue> SelectCommonCompletedIngestsByDate(Date fromDate, Date toDate) throws Exception {
		log.debug("Into IngestQueueDAOImpl.SelectCommonCompletedIngestsByDate("+fromDate+", "+toDate+")");
		return selectCompletedIngestsByDate("common", fromDate, toDate);
	}

	/**
	 * Observation ids of the active observations whose ingest ended in [fromDate, toDate].
	 */
	public final List<String> SelectActiveObsCompletedIngestsByDate(Date fromDate, Date toDate) throws Exception {
		log.debug("Into IngestQueueDAOImpl.SelectActiveObsCompletedIngestsByDate("+fromDate+", "+toDate+")");
		// Positional parameters bind in order: true for the active flag, then the two range
		// bounds. BETWEEN includes both ends, so an ingest ending exactly at toDate is returned.
		return (List<String>) getHibernateTemplate().find("select o.observationId from Observation o"
				+ " where o.isActiveVersion = ? and o.ingestQueue.endDate between ? and ?", true, fromDate, toDate);
	}

	/**
	 * Ingests of the given type whose end date lies in [fromDate, toDate]; an empty list when none.
	 */
	private List<IngestQueue> selectCompletedIngestsByDate(String ingestType, Date fromDate, Date toDate) {
		// Both restrictions are combined with AND. For example, type "obs" with a one-day range
		// returns only obs ingests whose end date falls inside that day; pending rows, which have
		// a null end date, never match.
		DetachedCriteria criteria = DetachedCriteria.forClass(IngestQueue.class);
		criteria.add(Restrictions.eq("ingestType", ingestType));
		criteria.add(Restrictions.between("endDate", fromDate, toDate));
		return this.executeCriteriaQuery(criteria);
	}

}
