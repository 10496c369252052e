package esac.archive.ehsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ehsa.persistence.dao.IImportLogDAO;
import esac.archive.ehsa.persistence.model.ImportLog;

import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * DAO for ImportLog rows, looked up by import name and by completion date.
 */
public class ImportLogDAOImpl extends AbstractHibernateDAOImpl implements
		IImportLogDAO {

    private static Log log = LogFactory.getLog(ImportLogDAOImpl.class);

	public Class <ImportLog> getPersistentClass() {
		return ImportLog.class;
	}

	public final ImportLog getEmptyImportLog() {
		log.debug("Into ImportLogDAOImpl.getEmptyImportLog");
		return (new ImportLog());
	}

	/**
	 * A null name throws IllegalArgumentException. No match gives null; the name is unique, so
	 * there is at most one row.
	 */
	public final ImportLog queryImportLogByName(String importName) {

		log.debug("Into ImportLogDAOImpl.queryImportLogByName("+importName+")");

		if (importName == null) {
			throw new IllegalArgumentException("ImportLogDAOImpl.queryImportLogByName ("+importName+") does not accept [null] as input");
		}

		DetachedCriteria criteria = DetachedCriteria.forClass(ImportLog.class);
		criteria.add(Restrictions.eq("importName", importName));

		List importLogList = this.executeCriteriaQuery(criteria);

		if (importLogList == null || importLogList.size() == 0) {
			return null;
		}
		return ((ImportLog) importLogList.get(0));
	}

	/**
	 * Stores the status and the current time as end date on the log of that name.
	 */
	public final void updateStatusAsCompleted(String importName, char status) {
		log.debug("Into ImportLogDAOImpl.updateStatusAsCompleted("+importName+", "+status+")");
		getHibernateTemplate().bulkUpdate("update ImportLog set status = ?, endDate = ? where importName = ?",
				status, new Date(), importName);
	}

	public final List<ImportLog> SelectObsCompletedImportsByDate(Date fromDate, Date toDate) throws Exception {
		log.debug("Into ImportLogDAOImpl.SelectObsCompletedImportsByDate("+fromDate+", "+toDate+")");
		return selectCompletedImportsByDate("obs", fromDate, toDate);
	}

	public final List<ImportLog> SelectCommonCompletedImportsByDate(Date fromDate, Date toDate) throws Exception {
		log.debug("Into ImportLogDAOImpl.SelectCommonCompletedImportsByDate("+fromDate+", "+toDate+")");
		return selectCompletedImportsByDate("common", fromDate, toDate);
	}

	/**
	 * Imports of the given type whose end date lies in [fromDate, toDate]; an empty list when none.
	 */
	private List<ImportLog> selectCompletedImportsByDate(String importType, Date fromDate, Date toDate) {
		DetachedCriteria criteria = DetachedCriteria.forClass(ImportLog.class);
		criteria.add(Restrictions.eq("importType", importType));
		criteria.add(Restrictions.between("endDate", fromDate, toDate));
		return this.executeCriteriaQuery(criteria);
	}

}
