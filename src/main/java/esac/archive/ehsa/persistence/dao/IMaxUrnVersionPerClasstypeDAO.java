/*
 * Declares lookup of a MaxUrnVersionPerClasstype record by HCSS class type string, plus a
 * no-argument getEmptyMaxUrnVersionPerClasstype, on the IHibernateDAO contract.
 */
package esac.archive.ehsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ehsa.persistence.model.MaxUrnVersionPerClasstype;

/**
 * Max URN version per class type DAO interface.
 *
 *
 */
public interface IMaxUrnVersionPerClasstypeDAO extends IHibernateDAO{

    public MaxUrnVersionPerClasstype getEmptyMaxUrnVersionPerClasstype();

    public MaxUrnVersionPerClasstype queryByHcssClassType(String hcssClassType) throws Exception;



}
