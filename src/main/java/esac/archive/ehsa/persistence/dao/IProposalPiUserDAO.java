/*
 * Declares bulk operations on ProposalPiUser rows: deleteAll with no filter, selectAll, and
 * selectAllUserName, which returns only the user name strings.
 */
package esac.archive.ehsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ehsa.persistence.model.ProposalPiUser;

import java.util.List;

/**
 * Proposal pi user DAO interface.
 *
 *
 */
public interface IProposalPiUserDAO extends IHibernateDAO{

    public ProposalPiUser getEmptyProposalPiUser();
    
    public void deleteAll();
    
    public List<ProposalPiUser> selectAll();
    
    public List<String> selectAllUserName();
}
