/*
 * Gives the inherited Hibernate base DAO its entity type, QualityFlag, so the base class's generic
 * operations work on that table, and creates blank QualityFlag instances for callers to fill.
 */
package esac.archive.ehsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ehsa.persistence.dao.IQualityFlagDAO;
import esac.archive.ehsa.persistence.model.QualityFlag;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class QualityFlagDAOImpl extends AbstractHibernateDAOImpl implements
		IQualityFlagDAO {

    private static Log log = LogFactory.getLog(QualityFlagDAOImpl.class);
	
	public Class <QualityFlag> getPersistentClass() {
		return QualityFlag.class;
	}
	
	public final QualityFlag getEmptyQualityFlag() {
		return (new QualityFlag());
	}
	
}
