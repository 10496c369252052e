/*
 * Extends the generic IHibernateDAO contract with getEmptyImportFiles, which takes no input and
 * returns an ImportFiles.
 */
package esac.archive.ehsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ehsa.persistence.model.ImportFiles;

/**
 * Import files DAO interface.
 *
 *
 */
public interface IImportFilesDAO extends IHibernateDAO{

    public ImportFiles getEmptyImportFiles();

}
