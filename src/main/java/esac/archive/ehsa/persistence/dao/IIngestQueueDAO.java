/*
 * Declares IngestQueue access: update, lookup by oid, a count of pending requests, and date-range
 * selects split into observation and common kinds. Unlike updateObject, every query declares
 * checked Exception.
 */
package esac.archive.ehsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ehsa.persistence.model.IngestQueue;

import java.util.Date;
import java.util.List;

/**
 * Ingest queue DAO interface.
 *
 *
 */
public interface IIngestQueueDAO extends IHibernateDAO{

    public IngestQueue getEmptyIngestQueue();

    public void updateObject(IngestQueue object);
    
    /**
     * Unlike the other date-range selects, it returns String values rather than IngestQueue rows.
     */
    public List<String> SelectActiveObsCompletedIngestsByDate(Date fromDate, Date toDate) throws Exception;
    
    public List<IngestQueue> SelectObsCompletedIngestsByDate(Date fromDate, Date toDate) throws Exception;
    
    public List<IngestQueue> SelectCommonCompletedIngestsByDate(Date fromDate, Date toDate) throws Exception;

    public IngestQueue queryByIngestQueueOID(Integer ingestQueueOId) throws Exception;
    
    public int getNumRequestPendingToIngest() throws Exception;
}
