/*
 * Declares full insert, update, delete and lookup of OnDemandRequestStatus records keyed by a
 * request id string. None of these methods declares checked exceptions.
 */
package esac.archive.ehsa.persistence.dao;

import esac.archive.absi.interfaces.common.transferobjects.controls.UserTO;
import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ehsa.persistence.model.OnDemandRequestStatus;

import java.util.List;

/**
 * OnDemandRequestStatus DAO interface.
 *
 *
 */
public interface IOnDemandRequestStatusDAO extends IHibernateDAO{

    public  OnDemandRequestStatus getEmptyOnDemandRequestStatus();

    public void insertOnDemandRequestStatus (OnDemandRequestStatus onDemandRequestStatus);

    public void deleteOnDemandRequestStatus (OnDemandRequestStatus onDemandRequestStatus);

    public OnDemandRequestStatus queryOnDemandRequestStatusByReqId(String requestId);

    public void updateOnDemandRequestStatus (OnDemandRequestStatus onDemandRequestStatus);

    /**
     * Takes a UserTO transfer object rather than a name string, and returns a raw List whose
     * element type is not declared.
     */
    public List queryODRequestStatusByUserName (UserTO user);

}
