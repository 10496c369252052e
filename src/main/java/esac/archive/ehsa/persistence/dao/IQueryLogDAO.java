package esac.archive.ehsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;

/**
 * Query log DAO interface.
 *
 *
 */
public interface IQueryLogDAO extends IHibernateDAO{

}
