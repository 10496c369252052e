/*
 * Stores, updates, deletes and looks up OnDemandRequestStatus rows through the inherited Hibernate
 * template. Each lookup builds a blank OnDemandRequestStatus, sets one field (the request id or
 * the user name) and passes it to findByExample, so that single populated field acts as the
 * filter. Insert uses persist, which expects a new entity, while updateOnDemandRequestStatus uses
 * update for one that is already stored.
 */
package esac.archive.ehsa.persistence.dao.impl;

import esac.archive.absi.interfaces.common.transferobjects.controls.UserTO;
import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ehsa.persistence.dao.IOnDemandRequestStatusDAO;
import esac.archive.ehsa.persistence.model.OnDemandRequestStatus;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OnDemandRequestStatusDAOImpl extends AbstractHibernateDAOImpl implements IOnDemandRequestStatusDAO {

    private static Log log = LogFactory.getLog(OnDemandRequestStatusDAOImpl.class);
	
	@SuppressWarnings("unchecked")
	public final Class getPersistentClass() {
		return OnDemandRequestStatus.class;
	}
		
	public final void deleteOnDemandRequestStatus(OnDemandRequestStatus onDemandRequestStatus) {
		log.debug("Into OnDemandRequestStatusDAOImpl.deleteOnDemandRequestStatus");
		getHibernateTemplate().delete(onDemandRequestStatus);
	}
	
	public final OnDemandRequestStatus getEmptyOnDemandRequestStatus() {
		log.debug("Into OnDemandRequestStatusDAOImpl.getEmptyOnDemandRequestStatus");
		return new OnDemandRequestStatus();
	}
	
	public final void insertOnDemandRequestStatus(OnDemandRequestStatus onDemandRequestStatus) {
	    log.info("Into OnDemandRequestStatusDAOImpl.insertOnDemandRequestStatus");
	    getHibernateTemplate().persist(onDemandRequestStatus);
	}
	
	/**
	 * Returns null when no row carries reqId. When several do, it logs a warning and returns the
	 * first element of the list, so which row comes back depends on the order findByExample
	 * returns.
	 */
	public final OnDemandRequestStatus queryOnDemandRequestStatusByReqId(String reqId) {
	    log.info("Into OnDemandRequestStatus.queryOnDemandRequestStatusByReqId ");
	    OnDemandRequestStatus onDemandRow = new OnDemandRequestStatus();
	    log.info("onDemandRow.setReqId(reqId) "+reqId);
	    onDemandRow.setReqId(reqId);
	    List statusList = findByExample(onDemandRow);
	    if (statusList == null || statusList.size() == 0) {
	        return null;
	    } else {
	        if (statusList.size() > 1) {
	            log.warn("More than 1 result found for queryOnDemandRequestStatusByReqId("+reqId+")");
	        }
	        onDemandRow = (OnDemandRequestStatus) statusList.get(0);
	        log.info("Into OnDemandRequestStatus.queryOnDemandRequestStatusByReqId, request.getReqId() "+onDemandRow.getReqId());
            return onDemandRow;
	    }
	}

        /**
         * Only the user name string is taken from the UserTO, so a null userName argument throws
         * NullPointerException at the setter call. Unlike the request-id lookup, this returns all
         * matches. An empty result becomes null, and more than one match is only logged as a
         * warning while the full list still comes back.
         */
        public final List queryODRequestStatusByUserName(UserTO userName) {
            log.info("Into queryODRequestStatusByUserName ");
            OnDemandRequestStatus onDemandRow = new OnDemandRequestStatus();
            log.info("onDemandRow.setUsername(username) "+userName);
            onDemandRow.setUsername(userName.getUserName());
            List onDemandRequestList = findByExample(onDemandRow);
            if (onDemandRequestList == null || onDemandRequestList.size() == 0) {
                return null;
            } else {
                if (onDemandRequestList.size() > 1) {
                    log.warn("More than 1 result found for queryODRequestStatusByUserName("+userName.getUserName()+")");
                }
                log.info("Into queryODRequestStatusByUserName, onDemandRequestList.size() "+onDemandRequestList.size());
                return onDemandRequestList;
            }
        }
        
        public void updateOnDemandRequestStatus(OnDemandRequestStatus onDemandRequestStatus) {
            getHibernateTemplate().update(onDemandRequestStatus);
        }
}
