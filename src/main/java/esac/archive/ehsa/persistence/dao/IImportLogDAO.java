/*
 * Declares reads and updates of ImportLog entries: lookup by import name, a status update, and two
 * date-range selects that split observation imports from common ones.
 */
package esac.archive.ehsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ehsa.persistence.model.ImportLog;

import java.util.Date;
import java.util.List;

/**
 * Import log DAO interface.
 *
 *
 */
public interface IImportLogDAO extends IHibernateDAO{

    public ImportLog getEmptyImportLog();

    public ImportLog queryImportLogByName(String importName);

    /**
     * Identifies the entry by importName, the same key queryImportLogByName uses, and writes the
     * given single-char status.
     */
    public void updateStatusAsCompleted(String importName, char status);

    public List<ImportLog> SelectObsCompletedImportsByDate(Date fromDate, Date toDate) throws Exception;
    
    public List<ImportLog> SelectCommonCompletedImportsByDate(Date fromDate, Date toDate) throws Exception;

}
