/*
 * Declares lookup of a StatusValues record by its String value, plus getEmptyStatusValues. Neither
 * method declares checked exceptions.
 */
package esac.archive.ehsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ehsa.persistence.model.StatusValues;

/**
 * StatusValue DAO interface.
 *
 *
 */
public interface IStatusValuesDAO extends IHibernateDAO{

    public  StatusValues getEmptyStatusValues();

    public StatusValues queryStatusValueByValue(String value);

}
