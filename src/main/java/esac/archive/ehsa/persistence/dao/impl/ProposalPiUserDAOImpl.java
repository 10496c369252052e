/*
 * Manages the ProposalPiUser table as a whole. selectAll loads every row with an unrestricted
 * criteria query. deleteAll and selectAllUserName both build on that load, so each of them reads
 * the full table first.
 */
package esac.archive.ehsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ehsa.persistence.dao.IProposalPiUserDAO;
import esac.archive.ehsa.persistence.model.ProposalPiUser;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;

public class ProposalPiUserDAOImpl extends AbstractHibernateDAOImpl implements
		IProposalPiUserDAO {

    private static Log log = LogFactory.getLog(ProposalPiUserDAOImpl.class);
	
	public Class <ProposalPiUser> getPersistentClass() {
		return ProposalPiUser.class;
	}
	
	public final ProposalPiUser getEmptyProposalPiUser() {
		log.debug("Into ProposalPiUserDAOImpl.getEmptyProposalPiUser");
		return (new ProposalPiUser());
	}
	
	/**
	 * Never returns null: an empty table yields an empty list, which lets deleteAll and
	 * selectAllUserName iterate without a null check.
	 */
	public final List<ProposalPiUser> selectAll() {
	    log.debug("Into ProposalPiUserDAOImpl.selectAll()");
	    List <ProposalPiUser> resultList = new ArrayList <ProposalPiUser> ();
	    DetachedCriteria criteria = DetachedCriteria.forClass(ProposalPiUser.class);
	    List propPiUserList = this.executeCriteriaQuery(criteria);
		if ((propPiUserList == null) || (propPiUserList.size() == 0)) {
			log.debug("No results found for selectAll()");
		}
		else {
		    log.debug("Total number of proposalPiUser from DB: ["+propPiUserList.size()+"]");
			for (int i = 0; i < propPiUserList.size(); i++) {
				resultList.add((ProposalPiUser) propPiUserList.get(i));
			}
		}
		return resultList;
	}
	/**
	 * Deletes row by row through the inherited delete, one call per loaded entity, rather than
	 * with a bulk statement. With n rows this means one load plus n deletes.
	 */
	public final void deleteAll() {
	    log.debug("Into ProposalPiUserDAOImpl.deleteAll()");
	    List <ProposalPiUser> propPiUserList =  selectAll();
	    log.debug("Deleteting all proposalPiUser from DB, total number: ["+propPiUserList.size()+"]");
	    for (int i = 0; i < propPiUserList.size(); i++) {
            delete(propPiUserList.get(i));
        }
    }
	/**
	 * Copies username values in the order selectAll returns them, keeping duplicates and nulls as
	 * they are.
	 */
	public final List<String> selectAllUserName() {
	    log.debug("Into ProposalPiUserDAOImpl.selectAllUserName()");
	    List <String> resultList = new ArrayList <String> ();
	    List <ProposalPiUser> propPiUserList =  selectAll();
	    log.debug("Getting all usernames from proposalPiUser table from from DB, total number: ["+propPiUserList.size()+"]");
		for (int i = 0; i < propPiUserList.size(); i++) {
			resultList.add(propPiUserList.get(i).getUsername());
		}
		return resultList;
	}
}
