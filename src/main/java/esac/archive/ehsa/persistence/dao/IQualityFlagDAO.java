/*
 * Declares only getEmptyQualityFlag on top of the generic IHibernateDAO contract, for QualityFlag
 * records.
 */
package esac.archive.ehsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ehsa.persistence.model.QualityFlag;

/**
 * Quality flag DAO interface.
 *
 *
 */
public interface IQualityFlagDAO extends IHibernateDAO{

    public QualityFlag getEmptyQualityFlag();

}
