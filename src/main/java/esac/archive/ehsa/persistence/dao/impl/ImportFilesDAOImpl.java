/*
 * Binds the shared Hibernate DAO base to the ImportFiles entity and hands out new, unsaved
 * ImportFiles instances for callers to fill.
 */
package esac.archive.ehsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ehsa.persistence.dao.IImportFilesDAO;
import esac.archive.ehsa.persistence.model.ImportFiles;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * DAO for ImportFiles. Only the persistent class and an empty instance are defined here.
 */
public class ImportFilesDAOImpl extends AbstractHibernateDAOImpl implements
		IImportFilesDAO {

    private static Log log = LogFactory.getLog(ImportFilesDAOImpl.class);

	public Class <ImportFiles> getPersistentClass() {
		return ImportFiles.class;
	}

	/**
	 * Returns a fresh instance with no oid set; it is not persisted until a caller saves it.
	 */
	public final ImportFiles getEmptyImportFiles() {
		log.debug("Into ImportFilesDAOImpl.getEmptyImportFiles");
		return (new ImportFiles());
	}

}
