package esac.archive.ehsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;

/**
 * Observing mode DAO interface.
 *
 *
 */
public interface IObservingModeDAO extends IHibernateDAO{

}
